/*
 * Throws the given exception only after a real suspension: a task on Dispatchers.Default resumes
 * the caller with it, so the exception is never thrown synchronously.
 */
package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends, then resumes the caller with the exception from a dispatched task.
public suspend fun suspendAndThrow(exception: Exception): Nothing = suspendCoroutineUninterceptedOrReturn {
    val dispatcher = Dispatchers.Default
    dispatcher.dispatch(
        it.context,
        Runnable {
            // intercepted() routes the resume through the caller's own dispatcher.
            it.intercepted().resumeWithException(exception)
        }
    )
    COROUTINE_SUSPENDED
}
