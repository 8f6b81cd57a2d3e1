// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The objects a query matches, as a read-only List. Live: every read runs the query again, so
 * results show later commits; an iterator walks the matches as they were when it was made.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Predicate<Object> condition;

    RealmResults(BaseRealm realm, Class<E> clazz, Predicate<Object> condition) {
        this.realm = realm;
        this.clazz = clazz;
        this.condition = condition;
    }

    @SuppressWarnings("unchecked")
    List<Object> snapshot() {
        return (List<Object>) realm.store.find(clazz, condition);
    }

    private List<E> current() {
        realm.checkIfValid();
        return realm.store.find(clazz, condition);
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(current()).iterator();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    /** Deletes every matching object; true when there was any. */
    public boolean deleteAllFromRealm() {
        realm.checkIfInTransaction();
        List<E> all = current();
        all.forEach(realm.store::remove);
        return !all.isEmpty();
    }

    /** The listener is called after each commit that changes which objects match, or a field of one of them. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // Works on a thread without a Looper in this stub; Realm throws IllegalStateException
        // there.
        realm.checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.store.addListener(realm, this, listener);
    }

    /**
     * A null listener removes every listener in this stub; Realm throws IllegalArgumentException
     * instead.
     */
    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.removeListeners(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListeners(this, null);
    }
}
