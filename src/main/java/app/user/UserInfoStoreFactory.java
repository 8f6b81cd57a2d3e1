/*
 * Koin definition lambda that creates a UserInfoStore from the Android Context held by the calling
 * scope; the definition parameters argument is ignored, and each invocation returns a new
 * UserInfoStore.
 */
package app.user;

import kotlin.jvm.functions.Function2;

import internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class UserInfoStoreFactory extends Lambda implements Function2 {
    public static final UserInfoStoreFactory INSTANCE = new UserInfoStoreFactory();

    public UserInfoStoreFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope $this$single = (Scope) receiver;
        return new UserInfoStore(ModuleExtKt.androidContext($this$single));
    }
}
