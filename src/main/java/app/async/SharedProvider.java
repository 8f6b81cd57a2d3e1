package app.async;

/**
 * A provider that several listeners share once a DeferredProvider makes it available; get hands
 * out its value.
 */
public interface SharedProvider<T> {
    /**
     * Every sharing listener calls this, so it may run many times.
     */
    T get();
}
