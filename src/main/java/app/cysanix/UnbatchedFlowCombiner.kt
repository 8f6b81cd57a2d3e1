package app.cysanix

import app.cysanix.CombineSource
import app.cysanix.UNSET
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Combines the latest values of two inputs and passes them to [transform] once both inputs
 * have a value. After its first value, an input waits until the first combined value has
 * been sent before it goes on.
 */
class UnbatchedFlowCombiner<T1, T2>(
    private val transform: suspend (T1, T2, CombineSource) -> Unit
) {

    /**
     * Completed after the first combined value is sent; any input giving its second value suspends
     * on it until then.
     */
    private val signal = CompletableDeferred<Unit>()
    private val mutex = Mutex()
    private val inputChannels: Array<CompletableDeferred<Unit>> = Array(2) { CompletableDeferred<Unit>() }

    // UNSET marks an input that has not produced a value yet.
    private val latestValues: Array<Any?> = Array(2) { UNSET }

    suspend fun onNext(inputIndex: Int, value: Any?) {
        // The first value from each input passes straight through; only later values wait on the
        // signal.
        if (inputChannels[inputIndex].isCompleted) {
            signal.await()
        } else {
            inputChannels[inputIndex].complete(Unit)
        }
        mutex.withLock {
            // Read before storing the value, so it reports whether any input still lacked a value
            // before this call.
            val isInitialEmit = latestValues.any { it === UNSET }
            latestValues[inputIndex] = value
            // Emits only once every slot holds a real value; until then values are just stored.
            val shouldEmit = latestValues.none { it === UNSET }
            if (shouldEmit) {
                val inputSource = when {
                    isInitialEmit -> CombineSource.INITIAL
                    inputIndex == 0 -> CombineSource.RECEIVER
                    else -> CombineSource.OTHER
                }
                // Runs under the mutex, so transform calls never overlap and always see a
                // consistent pair.
                transform.invoke(latestValues[0] as T1, latestValues[1] as T2, inputSource)
                signal.complete(Unit)
            }
        }
    }

}
