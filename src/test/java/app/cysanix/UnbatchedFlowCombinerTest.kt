/*
 * Feeds input 0 and input 1 alternately into UnbatchedFlowCombiner and records each emitted pair
 * with its source label.
 */
package app.cysanix

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class UnbatchedFlowCombinerTest {

    @Test
    fun emitsOnceBothInputsHaveAValueAndNamesTheSource() = runBlocking {
        val emitted = mutableListOf<String>()
        val combiner = UnbatchedFlowCombiner<String, Int> { a, b, source -> emitted += "$a$b $source" }

        combiner.onNext(0, "a")
        combiner.onNext(1, 1)
        combiner.onNext(0, "b")
        combiner.onNext(1, 2)

        // "a" alone emits nothing; after INITIAL, an update on input 0 is RECEIVER and one on
        // input 1 is OTHER.
        assertEquals(listOf("a1 INITIAL", "b1 RECEIVER", "b2 OTHER"), emitted)
    }
}
