/*
 * Lazily yields values by calling getInitialValue once and then getNextValue on each previous
 * value, stopping at the first null. Each new iterator starts the generation again from the
 * beginning.
 */
package app.sequences

class GeneratorSequence<T: Any>(private val getInitialValue: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
        fun calcNext() {
            nextItem = if(nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }
        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException(); val result = nextItem as T
            // nextItem is not cleared here
            nextState = -1
            return result
        }
        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext(); return nextState == 1
        } }
}
