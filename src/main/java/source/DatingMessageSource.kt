package source

import app.api.ApiManager
import app.headers.AuthManager
import app.paging.KeyedPageSource
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Pages one chat's messages backwards from the cursor, newest first. A failed call fails the
 * page (KeyedPageSource turns the exception into an error result).
 */
class DatingMessageSource(private val chatId: String) : KeyedPageSource<DatingMessageInfo>(), KoinComponent {
    private val apiManager: ApiManager by inject()
    private val constants: DeslaConstants by inject()
    private val authManager: AuthManager by inject()

    /**
     * The chat id enters the request only through getChatTitle. unwrap() throws on any failure,
     * failing this page; currentKey is the cursor.
     */
    override suspend fun getData(currentKey: Long, params: LoadParams<Long>): List<DatingMessageInfo> =
        apiManager.datingApi.getChatMessages(constants.getChatTitle(chatId), authManager.getHeaders(), currentKey, params.loadSize).unwrap()
}
