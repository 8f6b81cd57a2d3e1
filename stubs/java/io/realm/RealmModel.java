// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

/** Marker for classes that can be stored in a Realm. */
public interface RealmModel {
}
