package app.constants;

import android.Manifest;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Permissions that the runtime permission dialog cannot grant: each has its own settings screen
 * (overlay, write settings, all-files access), or, for background location, its own request step.
 */
public final class SpecialPermissions {
    public static final Set<String> all;

    static {
        // A LinkedHashSet keeps the insertion order for anyone iterating.
        Set<String> set = new LinkedHashSet<>();
        set.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        set.add(Manifest.permission.WRITE_SETTINGS);
        set.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        set.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // A read-only view: adding or removing throws UnsupportedOperationException.
        all = Collections.unmodifiableSet(set);
    }

    /**
     * Holds constants only and is never instantiated.
     */
    private SpecialPermissions() {
    }
}
