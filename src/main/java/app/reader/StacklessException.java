/*
 * Base for checked exceptions that record no stack trace, because fillInStackTrace is final and
 * returns null; it also flags a surefire test run.
 */
package app.reader;

public abstract class StacklessException extends Exception {
    public static final boolean isTestEnvironment = System.getProperty("surefire.test.class.path") != null;

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
