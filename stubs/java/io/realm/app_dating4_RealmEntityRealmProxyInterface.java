// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

/** Accessors of app.dating4.RealmEntity that Realm's annotation processor would generate (the name follows its package_Class + RealmProxyInterface rule). */
public interface app_dating4_RealmEntityRealmProxyInterface {
    String realmGet$appUserId();
    void realmSet$appUserId(String value);

    String realmGet$datingUserId();
    void realmSet$datingUserId(String value);

    String realmGet$token();
    void realmSet$token(String value);
}
