/*
 * A Realm transaction body, written as a Kotlin one-argument function, that deletes every
 * UserDetailEntity row. The typed invoke does the work, and the Object bridge casts its argument
 * to Realm and returns Unit.
 */
package user.storage;

import kotlin.Unit;

import io.realm.RealmQuery;
import io.realm.Realm;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import userdetail.UserDetailEntity;

public final class ClearAllUserDetailInfoAction extends Lambda implements Function1 {
    public static final ClearAllUserDetailInfoAction INSTANCE = new ClearAllUserDetailInfoAction();

    public ClearAllUserDetailInfoAction() {
        super(1);
    }

    public final void invoke(Realm it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Deleting from an empty result does nothing. The call needs an open write transaction on
        // it.
        it.where(UserDetailEntity.class).findAll().deleteAllFromRealm();
    }

    @Override
    public Object invoke(Object o) {
        invoke((Realm) o);
        return Unit.INSTANCE;
    }
}
