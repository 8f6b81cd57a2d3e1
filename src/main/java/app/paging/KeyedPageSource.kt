package app.paging

import app.cysanix.k1_2
import app.cysanix.l1_2
import app.collections.r
import model.Timestamped

abstract class KeyedPageSource<T : Timestamped> : je.a_2<Long, T>() {
    override fun getRefreshKey(state: l1_2<Long, T>): Long? {
        return null
    }

    override suspend fun load(params: k1_2.a_2<Long>): k1_2.b_2<Long, T> {
        return loadPage(params)
    }

    private suspend fun loadPage(params: k1_2.a_2<Long>): k1_2.b_2<Long, T> {
        // Int.MAX_VALUE marks the first page; it is never reported as a previous key
        val currentKey = params.a() ?: Int.MAX_VALUE.toLong()

        return try {
            val data = getData(currentKey, params)
            // The next key is the createdAt of the item r.L0 picks from this page; it stays null
            // when that returns null.
            val nextKey = r.L0(data)?.createdAt

            // Item counts before and after the page are unknown
            k1_2.b_2.b_3(
                data,
                if (currentKey == Int.MAX_VALUE.toLong()) null else currentKey,
                if (shouldLoadMore(data.size, params.a)) nextKey else null,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are returned as an error result instead of being thrown to the caller.
            k1_2.b_2.a_2(e)
        }
    }

    abstract suspend fun getData(currentKey: Long, params: k1_2.a_2<Long>): List<T>

    open fun shouldLoadMore(lastQueryCount: Int, queryLimit: Int): Boolean {
        // A page shorter than the requested limit counts as the last one, so no next key is given.
        return lastQueryCount >= queryLimit
    }
}
