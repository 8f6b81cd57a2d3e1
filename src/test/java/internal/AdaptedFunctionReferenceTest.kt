package internal

import kotlin.reflect.KFunction1
import org.junit.Assert.assertEquals
import org.junit.Test

private fun twice(x: Int) = x * 2

/** L10: an unbound adapted reference is the same callable as Kotlin's own reference to that function. */
class AdaptedFunctionReferenceTest {
    @Test
    fun unboundReferenceEqualsKotlinsReference() {
        val kotlins: KFunction1<Int, Int> = ::twice
        val owner = Class.forName("internal.AdaptedFunctionReferenceTestKt")
        // The arity 1, the name and the JVM signature "twice(I)I" (int in, int out) must match
        // twice for the two references to be equal.
        val adapted = AdaptedFunctionReference(1, owner, "twice", "twice(I)I", 1)
        assertEquals(kotlins, adapted)
        // Equal objects must hash alike, so the hash codes are checked as well.
        assertEquals(kotlins.hashCode(), adapted.hashCode())
    }
}
