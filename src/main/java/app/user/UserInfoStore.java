package app.user;

import android.content.Context;

import ci.e_2;

import com.google.common.collect.k0_2;

import internal.y_2;

import dating.DatingStore;

import app.error.f_2;

import userdetail.UserDetailEntity;

/**
 * Holds the current user info and passes its id and token on to the dating store.
 */
public final class UserInfoStore implements jm.a_2 {

    public final e_2 viewModel;
    public UserDetailEntity userInfo;

    public static final String USER_INFO_KEY = k0_2.J("user_info");

    static {
        k0_2.J("show_app_update_timestamp");
        k0_2.J("user_longitude");
        k0_2.J("user_latitude");
    }

    /**
     * A null userInfo, or a null id or token, is stored in the dating store as an empty string,
     * never as null.
     */
    public final void setUserInfo(UserDetailEntity userInfo) {
        this.userInfo = userInfo;

        DatingStore store = (DatingStore) viewModel.getValue();
        String userId = userInfo != null ? userInfo.getUserId() : null;
        store.lastSearchQuery = userId != null ? userId : "";

        DatingStore tokenStore = (DatingStore) viewModel.getValue();
        String token = userInfo != null ? userInfo.getToken() : null;
        tokenStore.lastFilter = token != null ? token : "";
    }

    public UserInfoStore(Context context) {

        // Resolves the dating store through Koin on first access
        this.viewModel = f_2.h(1, () -> {
            jm.a_2 component = this;
            // Uses the component's own scope if it implements jm.b_2; otherwise it resolves
            // through getKoin().
            return (component instanceof jm.b_2 ? ((jm.b_2) component).e() : component.getKoin().a.d)
                    .a(y_2.a(DatingStore.class), null, null);
        });

        // The preferences file is named by USER_INFO_KEY and opened privately to this app.
        context.getSharedPreferences(USER_INFO_KEY, Context.MODE_PRIVATE);
    }

    @Override
    public im.b_2 getKoin() {
        return jm.a_2.a_3.a(this);
    }
}
