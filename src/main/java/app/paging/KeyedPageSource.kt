package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import model.Timestamped

abstract class KeyedPageSource<T : Timestamped> : PagingSource<Long, T>() {
    override fun getRefreshKey(state: PagingState<Long, T>): Long? {
        return null
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, T> {
        return loadPage(params)
    }

    private suspend fun loadPage(params: LoadParams<Long>): LoadResult<Long, T> {
        // Int.MAX_VALUE marks the first page; it is never reported as a previous key
        val currentKey = params.key ?: Int.MAX_VALUE.toLong()

        return try {
            val data = getData(currentKey, params)
            // The next key is the createdAt of the item lastOrNull picks from this page; it stays null
            // when that returns null.
            val nextKey = data.lastOrNull()?.createdAt

            // Item counts before and after the page are unknown
            LoadResult.Page(
                data,
                if (currentKey == Int.MAX_VALUE.toLong()) null else currentKey,
                if (shouldLoadMore(data.size, params.loadSize)) nextKey else null,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are returned as an error result instead of being thrown to the caller.
            LoadResult.Error(e)
        }
    }

    abstract suspend fun getData(currentKey: Long, params: LoadParams<Long>): List<T>

    open fun shouldLoadMore(lastQueryCount: Int, queryLimit: Int): Boolean {
        // A page shorter than the requested limit counts as the last one, so no next key is given.
        return lastQueryCount >= queryLimit
    }
}
