package user.storage;

import ci.n_2;

import io.realm.RealmQuery;
import io.realm.a0;

import mi.l_2;

import internal.i_2;
import internal.k_2;

import userdetail.UserDetailEntity;

public final class LogoutAction extends k_2 implements l_2 {
    public static final LogoutAction INSTANCE = new LogoutAction();

    public LogoutAction() {
        super(1);
    }

    /**
     * Same body as ClearAllUserDetailInfoAction: the unfiltered query spans every UserDetailEntity
     * row, whichever user it belongs to.
     */
    public final void invoke(a0 it) {
        i_2.f(it, "it");
        it.b();
        new RealmQuery<>(it, UserDetailEntity.class).b().a();
    }

    @Override
    public Object invoke(Object o) {
        invoke((a0) o);
        return n_2.a;
    }
}
