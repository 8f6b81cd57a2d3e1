package source

import app.api.ApiManager
import app.headers.AuthManager
import app.paging.KeyedPageSource
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Pages the chat list backwards from the cursor: each page holds the chats updated before it.
 * A failed call fails the page (KeyedPageSource turns the exception into an error result).
 */
class DatingChatSource : KeyedPageSource<DatingChatInfo>(), KoinComponent {
    /**
     * Injected lazily; the Koin graph must be started before the first page loads.
     */
    private val apiManager: ApiManager by inject()
    private val constants: DeslaConstants by inject()
    private val authManager: AuthManager by inject()

    /**
     * unwrap() throws on an HTTP error or a failed call, which fails this page. currentKey is the
     * cursor and loadSize is the page size.
     */
    override suspend fun getData(currentKey: Long, params: LoadParams<Long>): List<DatingChatInfo> =
        apiManager.datingApi.getChats(constants.getDialogText(), authManager.getHeaders(), currentKey, params.loadSize).unwrap()
}
