// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

/**
 * Base class of stored model classes. An object is managed while a Realm store holds it (what
 * copyToRealm returns, what queries return); listeners can only watch managed objects.
 */
public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /** Deletes a managed object; must run in a write transaction on its Realm's path. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.owning(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.writingOnThisThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        store.remove(object);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.owning(object) != null;
    }

    /** False once the object has been deleted from its Realm; unmanaged objects are always valid. */
    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !RealmStore.wasDeleted(object) || RealmStore.owning(object) != null;
    }

    /** Called with the object after each commit that changes one of its fields or deletes it. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        addChangeListener((E) this, listener);
    }

    /** Called with the object and what changed after each commit that changes one of its fields or deletes it. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        addChangeListener((E) this, listener);
    }

    /**
     * A null listener removes all of the object's listeners in this stub; Realm throws
     * IllegalArgumentException instead.
     */
    public final void removeChangeListener(RealmChangeListener<?> listener) {
        removeListeners(this, listener);
    }

    public final void removeChangeListener(RealmObjectChangeListener<?> listener) {
        removeListeners(this, listener);
    }

    public final void removeAllChangeListeners() {
        removeListeners(this, null);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        watch(object, listener);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        watch(object, listener);
    }

    public static <E extends RealmModel> void removeAllChangeListeners(E object) {
        removeListeners(object, null);
    }

    private static void watch(Object object, Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        RealmStore store = RealmStore.owning(object);
        if (store == null) {
            throw new IllegalArgumentException("Cannot add a listener to an unmanaged RealmObject.");
        }
        store.addListener(null, object, listener);
    }

    private static void removeListeners(Object object, Object listener) {
        RealmStore.removeListenersEverywhere(object, listener);
    }
}
