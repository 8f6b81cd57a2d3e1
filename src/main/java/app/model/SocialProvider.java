/*
 * Social login providers, each with a numeric code and a string name; the parser maps only the
 * numeric code back to a provider.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SocialProvider {
    Facebook(0, "facebook"),
    Apple(1, "apple");

    private final int value;
    private final String string;

    SocialProvider(int value, String string) {
        this.value = value;
        this.string = string;
    }

    public final String getString() {
        return this.string;
    }

    public final int getValue() {
        return value;
    }

    public static final class SocialProviderParser {

        public SocialProviderParser(DefaultConstructorMarker marker) {
        }

        public SocialProviderParser() {
        }

        /**
         * Codes 0 and 1 give Facebook and Apple; any other int, e.g. 2 or -1, leaves provider
         * null, so the result must be null-checked.
         */
        public final SocialProvider from(int value) {
            SocialProvider provider = SocialProvider.Facebook;
            if (value != provider.getValue()) {
                provider = SocialProvider.Apple;
                if (value != provider.getValue()) {
                    provider = null;
                }
            }
            return provider;
        }
    }

    public static final SocialProviderParser Companion = new SocialProviderParser();

}
