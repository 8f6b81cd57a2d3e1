package app.headers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import dating.DatingStore;

/**
 * AuthManager: builds the request headers with the auth token.
 *
 */
public final class AuthManager implements KoinComponent {
    /**
     * The store is resolved through SessionProvider and read only when a null token needs a
     * fallback.
     */
    public final Lazy sessionLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SessionProvider(this, null, null));

    public Object buildHeaders(String token, Continuation<? super Map<String, String>> continuation) {
        return getHeaders(token);
    }

    /** The headers with the given token, or with the dating token when it is null. */
    public Map<String, String> getHeaders(String token) {
        // LinkedHashMap keeps the headers in the order they are put.
        Map map = new LinkedHashMap<>();
        if (token == null) {
            // Fall back to the stored token
            token = ((DatingStore) sessionLazy$delegate.getValue()).cachedToken;
        }
        // The Authorization header is always present, with an empty value when neither token
        // exists.
        map.put("Authorization", token == null ? "" : token);
        map.put("app_version", "1.1.10"); // app version
        map.put("platform", "android"); // platform
        return map;
    }

    /** The headers with the dating token. */
    public Map<String, String> getHeaders() {
        return getHeaders(null);
    }

    public Map<String, String> getAuthToken(String token) {
        return getHeaders(token);
    }

    public Map<String, String> getAuthToken() {
        return getHeaders(null);
    }

    public Map<String, String> getAuthMap() {
        return getHeaders(null);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
