package app.user;

import mi.p_2;

import internal.k_2;

public final class UserInfoStoreFactory extends k_2 implements p_2 {
    public static final UserInfoStoreFactory INSTANCE = new UserInfoStoreFactory();

    public UserInfoStoreFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        tm.a_2 $this$single = (tm.a_2) receiver;
        return new UserInfoStore(f.b_2.d($this$single));
    }
}
