/*
 * Checks a StackTraceLimiter of 5 used through StackTraceTrimmer: a ten-frame trace keeps its
 * first three and last two frames, and a shorter trace comes back as the same array.
 */
package app.stacktrace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StackTraceLimiterTest {

    private static StackTraceElement frame(int i) {
        return new StackTraceElement("C", "m" + i, "C.java", i);
    }

    @Test
    public void trimKeepsHeadAndTail() {
        StackTraceElement[] frames = new StackTraceElement[10];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = frame(i);
        }
        StackTraceTrimmer trimmer = new StackTraceLimiter(5);

        assertArrayEquals(new StackTraceElement[] {frame(0), frame(1), frame(2), frame(8), frame(9)},
            trimmer.trim(frames));
        StackTraceElement[] shortTrace = {frame(0), frame(1)};
        // assertSame, not equality: a trace within the limit is returned as the very array passed
        // in.
        assertSame(shortTrace, trimmer.trim(shortTrace));
    }
}
