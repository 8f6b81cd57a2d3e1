package app.headers;

import ci.Lazy;

import gi.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

import app.error.f_2;

import base.BaseImageActivity;

import dating.DatingStore;

/**
 * AuthManager: builds the request headers with the auth token.
 *
 */
public final class AuthManager extends BaseImageActivity {
    /**
     * The store is resolved through SessionProvider and read only when a null token needs a
     * fallback.
     */
    public final Lazy sessionLazy$delegate = f_2.h(1, new SessionProvider(this, null, null));

    @Override
    public Object buildHeaders(String token, Continuation<? super Map<String, String>> continuation) {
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
}
