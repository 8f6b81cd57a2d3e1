// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

/** Options for copyToRealm / copyToRealmOrUpdate; this stand-in treats every flag alike. */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
