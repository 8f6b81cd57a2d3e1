/*
 * Exposes one shared stackless exception instance, whose stack trace is set to the empty array
 * once at class load.
 */
package app.reader;

public final class SharedStacklessException extends StacklessException {
    public static final SharedStacklessException instance = new SharedStacklessException();

    static {
        instance.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }

    public SharedStacklessException() {
    }
}
