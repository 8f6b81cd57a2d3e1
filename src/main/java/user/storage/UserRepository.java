/*
 * Reads and writes the locally stored user detail through the default Realm. getUserDetailInfo
 * returns the first stored UserDetailEntity, or null if there is none. Each of the three
 * continuation-taking methods opens a Realm, runs one transaction action through
 * executeTransactionAwait, and closes the Realm. It then returns either the suspension marker or
 * Unit. Delete and logout run the same deletion body, and update writes one user's fields.
 */
package user.storage;

import kotlin.Unit;

import com.torletia.base.mvvm.model.data.user.UserDetailInfo;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.realm.Realm;
import io.realm.kotlin.RealmExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import userdetail.UserDetailEntity;

public final class UserRepository {
    private static final String APP_USER_ID = "appUserId";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String USER_ID = "userId";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Opens the default Realm, failing when Realm is not initialised or has no default configuration.
    public final Realm getRealm() {
        Realm instance = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getDefaultInstance()");
        return instance;
    }

    public final UserDetailEntity getUserDetailInfo() {
        // The returned entity belongs to this Realm instance, so it can be used only on this
        // thread while that instance stays open.
        Realm realm = getRealm();
        // firstOrNull returns null for an empty table. When there are several rows, the first in
        // result order is returned.
        return CollectionsKt.firstOrNull(realm.where(UserDetailEntity.class).findAll());
    }

    /**
     * Runs the action on a fresh getRealm() instance. COROUTINE_SUSPENDED is passed back unchanged
     * so the caller's coroutine resumes later; otherwise the call has finished and Unit.INSTANCE is
     * returned.
     */
    public final Object deleteAllUserDetailInfo(Continuation<? super Unit> continuation) {
        Realm realm = getRealm();
        Object result;
        try {
            result = RealmExtensionsKt.executeTransactionAwait(realm, null, ClearAllUserDetailInfoAction.INSTANCE, continuation);
        } finally {
            // close runs as soon as executeTransactionAwait returns, even when it returns the
            // suspension marker, and also when it throws.
            realm.close();
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object updateUserDetailInfo(UserDetailInfo userDetailInfo, Continuation<? super Unit> continuation) {
        Realm realm = getRealm();
        Object result;
        try {
            // Each call builds a new UpdateUserDetailInfoAction that captures this info, whereas
            // the delete and logout methods use shared singleton actions.
            result = RealmExtensionsKt.executeTransactionAwait(realm, null, new UpdateUserDetailInfoAction(userDetailInfo), continuation);
        } finally {
            realm.close();
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object logout(Continuation<? super Unit> continuation) {
        Realm realm = getRealm();
        Object result;
        try {
            // LogoutAction deletes the same rows as deleteAllUserDetailInfo, so the two methods
            // have the same effect on storage.
            result = RealmExtensionsKt.executeTransactionAwait(realm, null, LogoutAction.INSTANCE, continuation);
        } finally {
            realm.close();
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
