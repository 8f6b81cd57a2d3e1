package paging

import androidx.paging.PagingData
import androidx.paging.filter

/** The items of the page stream that [predicate] accepts (Paging's filter with a plain predicate). */
fun <T : Any> PagingData<T>.filterPaging(predicate: (T) -> Boolean): PagingData<T> = filter { predicate(it) }
