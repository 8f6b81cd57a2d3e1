/*
 * Wraps a provider so its result is created once and then cached, using double-checked locking on
 * the volatile instance field. If the provider throws, nothing is stored and the next get tries
 * again. A null result is stored too, so later calls return null without calling the provider.
 */
package scoped;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    // Fails when a recursive call already stored a different instance
    public static Object checkRecursive(Object current, Object created) {
        // A nested get from inside provider.get re-enters the same lock and may store its own
        // instance first; if the outer result differs from it, this throws, while the same object
        // passes.
        if (current != UNINITIALIZED && current != created) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + created + ". This is likely due to a circular dependency.");
        }
        return created;
    }

    @Override
    public T get() {
        T t = (T) this.instance;
        // Once an instance is stored, reads skip the lock entirely.
        if (t == UNINITIALIZED) {
            synchronized (this) {
                t = (T) this.instance;
                if (t == UNINITIALIZED) {
                    t = this.provider.get();
                    checkRecursive(this.instance, t);
                    this.instance = t;
                    // Clearing the provider releases it after use; every later call takes the fast
                    // path and never reads it.
                    this.provider = null;
                }
            }
        }
        return t;
    }
}
