/*
 * Declares a Listener callback that is handed a SharedProvider when onAvailable is called.
 */
package app.async;

public interface DeferredProvider<T> {

  interface Listener<T> {
    void onAvailable(SharedProvider<T> sharedProvider);
  }
}
