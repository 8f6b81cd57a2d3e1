/*
 * Keeps dating user records in a local Realm file named "dating.realm" and offers read, upsert and
 * delete operations on them. openRealm builds the Realm configuration, and every data method calls
 * it to get a fresh Realm. Each write method passes a one-argument action to
 * executeTransactionAwait, which runs it inside a write transaction as a suspending call, then
 * closes the Realm in a finally block. The nested action classes are those transaction bodies: one
 * upserts a row by app user id, and the other two delete every RealmEntity row.
 */
package app.dating4;

import kotlin.Unit;

import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile;
import com.obtefen.desla.mvvm.model.data.realm.DeslaRealmModule;

import kotlin.collections.CollectionsKt;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import io.realm.kotlin.RealmExtensionsKt;

public final class DatingRepository {

    private static final String APP_USER_ID = "appUserId";

    public static final Companion Companion = new Companion(null);

    /**
     * The schema is limited to the classes in DeslaRealmModule at version 1, and reads and writes
     * are allowed on the UI thread. When the stored schema needs a migration,
     * deleteRealmIfMigrationNeeded recreates the file, so a schema change drops the stored rows
     * instead of migrating them.
     */
    public final Realm openRealm() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        String filename = "dating" + ".realm";
        if(filename == null || filename.isEmpty())
            throw new IllegalArgumentException("A non-empty filename must be provided");
        builder.name(filename);
        builder.allowWritesOnUiThread(true);
        builder.allowQueriesOnUiThread(true);
        builder.modules(new DeslaRealmModule());
        builder.schemaVersion(1L);
        builder.deleteRealmIfMigrationNeeded();

        Realm realm = Realm.getInstance(builder.build());
        return realm;
    }

    /**
     * Reads every RealmEntity row without a filter and returns the first one, or null when the
     * table is empty. If rows exist for several app user ids, the caller gets whichever row
     * findAll lists first.
     */
    public final RealmEntity getDatingUserInfo() {
        Realm realm = openRealm();
        RealmQuery query = realm.where(RealmEntity.class);

        return (RealmEntity) CollectionsKt.firstOrNull(query.findAll());
    }

    /**
     * Kotlin suspend-function calling form: the continuation is threaded through to
     * executeTransactionAwait, and the Object result is either the suspension marker or Unit.
     */
    public final Object updateDatingUserInfo(String appUserId, MyDatingUserProfile myDatingUserProfile, Continuation<? super Unit> continuation) {
        Realm realm = openRealm();
        try {
            Object result = RealmExtensionsKt.executeTransactionAwait(realm, null, new UpdateDatingInfoAction(appUserId, myDatingUserProfile), continuation);
            // Passing COROUTINE_SUSPENDED back tells the caller's coroutine to wait for a later
            // resume; any other result means the transaction finished, which is reported as Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } finally {
            realm.close();
        }
    }

    public final Object deleteAllDatingUserInfo(Continuation<? super Unit> continuation) {
        Realm realm = openRealm();
        try {
            Object result = RealmExtensionsKt.executeTransactionAwait(realm, null, ClearAllDatingInfoAction.INSTANCE, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } finally {
            realm.close();
        }
    }

    /**
     * The effect is the same as deleteAllDatingUserInfo, because LogoutAction also deletes every
     * RealmEntity row.
     */
    public final Object logout(Continuation<? super Unit> continuation) {
        Realm realm = openRealm();
        try {
            Object result = RealmExtensionsKt.executeTransactionAwait(realm, null, LogoutAction.INSTANCE, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } finally {
            realm.close();
        }
    }

    /**
     * Arity 1 is passed to Lambda so this object can serve as the Function1 transaction body that
     * takes the Realm.
     */
    public static final class UpdateDatingInfoAction extends Lambda implements Function1 {

        final String appUserId;

        final MyDatingUserProfile myDatingUserProfile;


        public UpdateDatingInfoAction(String appUserId, MyDatingUserProfile myDatingUserProfile) {
            super(1);
            this.appUserId = appUserId;
            this.myDatingUserProfile = myDatingUserProfile;
        }


        /**
         * Looks the row up by its primary key. When no row exists, the mask-6 constructor keeps
         * the given appUserId and sets the other two fields to "". Both datingUserId and token are
         * then overwritten from the profile, and insertOrUpdate matches on the primary key, so a
         * repeat call replaces the row instead of adding a second one.
         */
        public final void invoke(Realm realm) {
            RealmQuery query = realm.where(RealmEntity.class);
            query.equalTo(DatingRepository.APP_USER_ID, this.appUserId);
            RealmEntity entity = (RealmEntity) query.findFirst();
            if (entity == null) {
                entity = new RealmEntity(this.appUserId, null, null, 6, null);
            }

            MyDatingUserProfile profile = this.myDatingUserProfile;
            entity.setDatingUserId(profile.getUserId());
            String token = profile.getToken();
            // A null token from the profile is stored as "".
            if (token == null)
                token = "";
            entity.setToken(token);

            realm.insertOrUpdate(entity);
        }

        @Override
        public Object invoke(Object realm) {
            invoke((Realm) realm);
            return Unit.INSTANCE;
        }
    }

    public static final class LogoutAction extends Lambda implements Function1 {

        /**
         * Holds no state, so one shared instance serves every call.
         */
        public static final LogoutAction INSTANCE = new LogoutAction();

        public LogoutAction() {
            super(1);
        }

        public final void invoke(Realm realm) {
            RealmQuery query = realm.where(RealmEntity.class);
            query.findAll().deleteAllFromRealm();
        }

        @Override
        public Object invoke(Object realm) {
            invoke((Realm) realm);
            return Unit.INSTANCE;
        }
    }

    public static final class ClearAllDatingInfoAction extends Lambda implements Function1 {

        public static final ClearAllDatingInfoAction INSTANCE = new ClearAllDatingInfoAction();

        public ClearAllDatingInfoAction() {
            super(1);
        }

        public final void invoke(Realm realm) {
            RealmQuery query = realm.where(RealmEntity.class);
            query.findAll().deleteAllFromRealm();
        }

        @Override
        public Object invoke(Object realm) {
            invoke((Realm) realm);
            return Unit.INSTANCE;
        }
    }

    /**
     * Has no fields or methods; both constructors do nothing.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }
    }
}
