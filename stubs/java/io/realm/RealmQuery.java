// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

/** A query over one class of a Realm: equalTo conditions, all of which must hold. */
public class RealmQuery<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private Predicate<Object> condition = o -> true;

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        realm.getConfiguration().checkInSchema(clazz);
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    /**
     * A value of the wrong type for the field only matches nothing in this stub; Realm throws
     * IllegalArgumentException.
     */
    private RealmQuery<E> equal(String fieldName, Object value) {
        realm.checkIfValid();
        Field field = RealmStore.field(clazz, fieldName);
        condition = condition.and(o -> RealmStore.sameValue(RealmStore.get(field, o), value));
        return this;
    }

    /** Live results: they show the matching objects as they are whenever read. */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, condition);
    }

    /** The first matching stored object in insertion order, or null. */
    public E findFirst() {
        realm.checkIfValid();
        List<E> found = realm.store.find(clazz, condition);
        return found.isEmpty() ? null : found.get(0);
    }
}
