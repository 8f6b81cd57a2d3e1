package logging

/** The receiver's simple class name, as the tag of its log lines. */
val Any.logTag: String
    get() = javaClass.simpleName
