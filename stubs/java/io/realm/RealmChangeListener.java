// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

/** Called after a committed write transaction changed what it watches (a Realm, RealmResults or an object). */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
