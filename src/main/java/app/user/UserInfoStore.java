package app.user;

import android.content.Context;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import dating.DatingStore;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import userdetail.UserDetailEntity;

/**
 * Holds the current user info and passes its id and token on to the dating store.
 */
public final class UserInfoStore implements KoinComponent {

    public final Lazy viewModel;
    public UserDetailEntity userInfo;

    public static final String USER_INFO_KEY = "user_info";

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
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
            KoinComponent component = this;
            // Uses the component's own scope if it implements KoinScopeComponent; otherwise it resolves
            // through getKoin().
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(DatingStore.class), null, null);
        });

        // The preferences file is named by USER_INFO_KEY and opened privately to this app.
        context.getSharedPreferences(USER_INFO_KEY, Context.MODE_PRIVATE);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
