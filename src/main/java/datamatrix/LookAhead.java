package datamatrix;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The DataMatrix look-ahead test (ISO/IEC 16022 annex P): which encodation mode (0 ASCII, 1 C40,
 * 2 Text, 3 X12, 4 EDIFACT, 5 Base256) packs msg best from pos on, given the mode in use. zxing's
 * HighLevelEncoder does this work but keeps lookAheadTest package-private, so it is called by
 * reflection.
 */
public final class LookAhead {

    private static final Method LOOK_AHEAD_TEST;

    static {
        try {
            // Bound to the method's name and signature. If zxing renames or changes it, class
            // initialisation fails and every later use gets NoClassDefFoundError.
            LOOK_AHEAD_TEST = HighLevelEncoder.class.getDeclaredMethod(
                    "lookAheadTest", CharSequence.class, int.class, int.class);
            // Needed because the method is package-private and cannot be called from this package.
            LOOK_AHEAD_TEST.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Not instantiable; only the static test is used.
     */
    private LookAhead() {
    }

    /**
     * pos indexes into msg; currentMode is one of the mode numbers 0 to 5.
     */
    public static int test(CharSequence msg, int pos, int currentMode) {
        try {
            // The method is static, so the receiver is null; the boxed Integer result is unboxed
            // on return.
            return (Integer) LOOK_AHEAD_TEST.invoke(null, msg, pos, currentMode);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Runtime failures thrown inside zxing are rethrown as they are, so callers see the
            // same exception as with a direct call.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
