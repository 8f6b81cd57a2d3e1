package user.storage;

import ci.n_2;

import com.torletia.base.mvvm.model.data.user.UserDetailInfo;

import app.collections.r;

import gi.d_2;

import io.realm.RealmQuery;
import io.realm.a0;
import io.realm.f0_2;
import io.realm.h0_2;
import io.realm.internal.OsSharedRealm;

import java.lang.ref.WeakReference;
import java.util.List;

import internal.i_2;

import userdetail.UserDetailEntity;

public final class UserRepository {
    private static final String APP_USER_ID = "appUserId";
    public static final Companion Companion = new Companion((ni.d_2) null);
    private static final String USER_ID = "userId";

    public static final class Companion {
        public Companion() {
        }

        public Companion(ni.d_2 marker) {
            this();
        }
    }

    // Opens the default Realm, failing when Realm is not initialised or has no default configuration.
    public final a0 getRealm() {
        h0_2 configuration;
        synchronized (a0.H) {
            configuration = a0.I;
        }
        // Two causes are told apart: Realm was never initialised, or it was initialised but no
        // default configuration was set.
        if (configuration == null) {
            if (io.realm.a_2.D == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        List<WeakReference<f0_2>> realmCaches = f0_2.e;
        a0 instance = f0_2.d(configuration.c, true).c(configuration, a0.class, OsSharedRealm.a_2.y);
        i_2.e(instance, "getDefaultInstance()");
        return instance;
    }

    /**
     * Opens its own instance through getRealm, so it throws the same IllegalStateException when
     * Realm is not set up.
     */
    public final UserDetailEntity getUserDetailInfo() {
        a0 realm = getRealm();
        realm.b();
        return (UserDetailEntity) r.D0(new RealmQuery<>(realm, UserDetailEntity.class).b());
    }

    /**
     * Runs the action on a fresh getRealm() instance. COROUTINE_SUSPENDED is passed back unchanged
     * so the caller's coroutine resumes later; otherwise the call has finished and n_2.a is
     * returned.
     */
    public final Object deleteAllUserDetailInfo(d_2<? super n_2> continuation) {
        Object result = xh.a_2.b(getRealm(), null, ClearAllUserDetailInfoAction.INSTANCE, continuation, 1);
        if (result == hi.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return n_2.a;
    }

    public final Object updateUserDetailInfo(UserDetailInfo userDetailInfo, d_2<? super n_2> continuation) {
        Object result = xh.a_2.b(getRealm(), null, new UpdateUserDetailInfoAction(userDetailInfo), continuation, 1);
        if (result == hi.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return n_2.a;
    }

    /**
     * Same steps as deleteAllUserDetailInfo, because LogoutAction and ClearAllUserDetailInfoAction
     * have identical bodies.
     */
    public final Object logout(d_2<? super n_2> continuation) {
        Object result = xh.a_2.b(getRealm(), null, LogoutAction.INSTANCE, continuation, 1);
        if (result == hi.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return n_2.a;
    }
}
