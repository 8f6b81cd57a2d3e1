/*
 * A Kotlin one-argument function used as a Realm transaction body on logout. It removes all
 * UserDetailEntity rows, the same work as ClearAllUserDetailInfoAction.
 */
package user.storage;

import kotlin.Unit;

import io.realm.RealmQuery;
import io.realm.Realm;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import userdetail.UserDetailEntity;

public final class LogoutAction extends Lambda implements Function1 {
    public static final LogoutAction INSTANCE = new LogoutAction();

    public LogoutAction() {
        super(1);
    }

    public final void invoke(Realm it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.where(UserDetailEntity.class).findAll().deleteAllFromRealm();
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a Realm fails this cast with ClassCastException.
        invoke((Realm) o);
        return Unit.INSTANCE;
    }
}
