/*
 * Caps a stack trace at maxSize elements by keeping its head and tail.
 */
package app.stacktrace;

public class StackTraceLimiter implements StackTraceTrimmer {

    public final int maxSize;

    public StackTraceLimiter(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        {
            if (elements.length > maxSize) {
                // For an odd maxSize the head gets the extra element: with maxSize 5 and ten
                // elements, indexes 0 to 2 and then 8 to 9 are kept.
                final int linesAtStart = maxSize / 2;
                final int linesAtEnd = this.maxSize - linesAtStart;

                StackTraceElement[] trimmedElements = new StackTraceElement[this.maxSize];
                System.arraycopy(elements, 0, trimmedElements, 0, linesAtEnd);  // Copy elements to the *start*
                System.arraycopy(elements, elements.length - linesAtStart, trimmedElements, linesAtEnd, linesAtStart); // Copy elements to the *end*

                return trimmedElements;
            }
            // Traces at or under the limit are returned as the same array, not a copy.
            return elements;
        }
    }
}
