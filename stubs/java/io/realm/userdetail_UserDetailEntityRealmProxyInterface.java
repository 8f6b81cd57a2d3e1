// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

/** Accessors of userdetail.UserDetailEntity that Realm's annotation processor would generate (the name follows its package_Class + RealmProxyInterface rule). */
public interface userdetail_UserDetailEntityRealmProxyInterface {
    int realmGet$commentCount();
    void realmSet$commentCount(int value);

    int realmGet$createdAt();
    void realmSet$createdAt(int value);

    String realmGet$department();
    void realmSet$department(String value);

    String realmGet$email();
    void realmSet$email(String value);

    int realmGet$favoritesCount();
    void realmSet$favoritesCount(int value);

    int realmGet$followersCount();
    void realmSet$followersCount(int value);

    int realmGet$healingScore();
    void realmSet$healingScore(int value);

    boolean realmGet$isAdmin();
    void realmSet$isAdmin(boolean value);

    boolean realmGet$isFollowed();
    void realmSet$isFollowed(boolean value);

    boolean realmGet$isOfficial();
    void realmSet$isOfficial(boolean value);

    boolean realmGet$isVendor();
    void realmSet$isVendor(boolean value);

    int realmGet$likes();
    void realmSet$likes(int value);

    int realmGet$loginAt();
    void realmSet$loginAt(int value);

    int realmGet$msgBadge();
    void realmSet$msgBadge(int value);

    int realmGet$notifBadge();
    void realmSet$notifBadge(int value);

    String realmGet$phone();
    void realmSet$phone(String value);

    int realmGet$postCount();
    void realmSet$postCount(int value);

    int realmGet$superLikes();
    void realmSet$superLikes(int value);

    String realmGet$userId();
    void realmSet$userId(String value);

    String realmGet$userName();
    void realmSet$userName(String value);

    String realmGet$bio();
    void realmSet$bio(String value);

    String realmGet$_gender();
    void realmSet$_gender(String value);

    String realmGet$link();
    void realmSet$link(String value);

    String realmGet$picture();
    void realmSet$picture(String value);

    int realmGet$level();
    void realmSet$level(int value);

    String realmGet$_reviewStatus();
    void realmSet$_reviewStatus(String value);

    String realmGet$licenseUrl();
    void realmSet$licenseUrl(String value);

    String realmGet$notifType();
    void realmSet$notifType(String value);

    String realmGet$token();
    void realmSet$token(String value);
}
