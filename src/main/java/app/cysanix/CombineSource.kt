package app.cysanix

/** Which input of a two-input combiner produced the value that led to a combined emit. */
enum class CombineSource {
    /** The first emit, once both inputs have a value. */
    INITIAL,

    /** A later value of the first input. */
    RECEIVER,

    /** A later value of the second input. */
    OTHER,
}

/** Stands in a combiner slot that has not received a value yet (a real value may be null). */
@JvmField
val UNSET: Any = Any()
