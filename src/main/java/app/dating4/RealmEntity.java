/*
 * Realm model for one dating user row, keyed by appUserId, with datingUserId and token strings
 * beside it. The public getters and setters go through the realmGet$/realmSet$ accessors of the
 * generated proxy interface rather than the fields. On a managed proxy subclass those accessors
 * reach the database, while on a plain instance they read and write the fields. Every constructor
 * injects the object context when the instance is a RealmObjectProxy.
 */
package app.dating4;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.app_dating4_RealmEntityRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.realm.internal.RealmObjectProxy;

public class RealmEntity extends RealmObject implements app_dating4_RealmEntityRealmProxyInterface {

    /**
     * insertOrUpdate in the repository matches existing rows by this key.
     */
    @PrimaryKey
    private String appUserId;

    private String datingUserId;

    private String token;

    /**
     * Realm needs a no-argument constructor. Mask 7 sets all three bits, so every field starts as
     * "".
     */
    public RealmEntity() {
        this(null, null, null, 7, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Values are written through the realmSet$ methods so that a proxy subclass can send them to
     * storage.
     */
    public RealmEntity(String appUserId, String datingUserId, String token) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$appUserId(appUserId);
        realmSet$datingUserId(datingUserId);
        realmSet$token(token);
    }

    /**
     * Each set bit of mask swaps one argument for "": bit 1 appUserId, bit 2 datingUserId, bit 4
     * token. For example, mask 6 keeps appUserId and blanks the other two. The marker is ignored.
     */
    public RealmEntity(String appUserId, String datingUserId, String token, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : appUserId, (mask & 2) != 0 ? "" : datingUserId, (mask & 4) != 0 ? "" : token);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public final String getAppUserId() {
        return realmGet$appUserId();
    }

    public final void setAppUserId(String value) {
        realmSet$appUserId(value);
    }

    public final String getDatingUserId() {
        return realmGet$datingUserId();
    }

    public final void setDatingUserId(String value) {
        realmSet$datingUserId(value);
    }

    public final String getToken() {
        return realmGet$token();
    }

    public final void setToken(String value) {
        realmSet$token(value);
    }

    @Override
    public String realmGet$appUserId() {
        return appUserId;
    }

    @Override
    public String realmGet$datingUserId() {
        return datingUserId;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    public void realmSet$appUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void realmSet$datingUserId(String datingUserId) {
        this.datingUserId = datingUserId;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }
}
