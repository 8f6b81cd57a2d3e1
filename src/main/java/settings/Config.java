package settings;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One setting's value. instance holds the Config in force; a caller changes the setting by
 * setting a new Config into it. Until then the value is unset (null).
 */
public final class Config {

    /**
     * Starts unset; value is final, so a change means putting in a whole new Config.
     */
    public static final AtomicReference<Config> instance = new AtomicReference<>(new Config(null));

    private final Object value;

    public Config(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
