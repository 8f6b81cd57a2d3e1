/*
 * Contract for shortening a stack trace to a smaller array.
 */
package app.stacktrace;

public interface StackTraceTrimmer {

    StackTraceElement[] trim(final StackTraceElement[] elements);
}
