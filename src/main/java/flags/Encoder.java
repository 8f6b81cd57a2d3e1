package flags;

/**
 * Hands out one value on request (perf.GifEncoder hands out the value of the settings.Config in
 * force).
 */
public interface Encoder {

    /**
     * The value's type depends on the implementation; the caller must know it.
     */
    Object get();
}
