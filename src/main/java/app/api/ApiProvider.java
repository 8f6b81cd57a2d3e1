/*
 * Lazily creates two Retrofit service implementations from one shared Retrofit instance, each on
 * the first call to its getter. Each lazy delegate wraps a local loader class whose invoke calls
 * retrofit.create for its interface, and the getter unwraps the cached value and null-checks it.
 * Because Kotlin's lazy defaults to synchronized mode, concurrent first calls still create each
 * service only once.
 */
package app.api;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import retrofit2.Retrofit;

/**
 * Provides the Retrofit API services lazily.
 *
 */
public class ApiProvider {
    private final Retrofit retrofit;

    /**
     * Holds the MiscApi built on first access and then cached for the life of this provider.
     */
    private final Lazy commonApi$delegate;
        public final MiscApi getCommonApi() {
        Object value = this.commonApi$delegate.getValue();
        // Throws if the lazy value is null, so callers of the getter never receive null.
        Intrinsics.checkNotNullExpressionValue(value, "<get-commonApi>(...)");
        return (MiscApi) value;
    }

    private final Lazy chatApi$delegate;
        public final ChatApi getChatApi() {
        Object value = this.chatApi$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-chatApi>(...)");
        return (ChatApi) value;
    }


    public ApiProvider(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        this.retrofit = retrofit;

        // Captures the constructor's retrofit parameter, so it can run after construction when the
        // getter first asks for the value.
        final class CommonApiLoader extends Lambda<MiscApi> implements Function0<MiscApi> {
            public CommonApiLoader() {
                super(0);
            }

            @Override
            public final MiscApi invoke() {
                Object obj = retrofit.create(MiscApi.class);

                return (MiscApi) obj;
            }
        }
        commonApi$delegate = LazyKt.lazy(new CommonApiLoader());

        final class ChatApiLoader extends Lambda<ChatApi> implements Function0<ChatApi> {
            public ChatApiLoader() {
                super(0);
            }

            @Override
            public final ChatApi invoke() {
                Object obj = retrofit.create(ChatApi.class);

                return (ChatApi) obj;
            }
        }
        chatApi$delegate = LazyKt.lazy(new ChatApiLoader());
    }
}
