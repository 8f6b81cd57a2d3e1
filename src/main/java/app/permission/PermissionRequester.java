/*
 * Splits a list of Android permission names into runtime and special sets for a PermissionRequest
 * bound to the activity. Membership in SpecialPermissions.all decides the set, and background
 * location is moved to the runtime set on certain SDK levels.
 */
package app.permission;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.permission.request.PermissionRequest;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequester {
    public FragmentActivity activity;

    public final PermissionRequest partitionPermissions(List<String> permissions) {

        // Linked sets drop duplicates while keeping the caller's order, e.g. [CAMERA, CAMERA,
        // RECORD_AUDIO] becomes [CAMERA, RECORD_AUDIO].
        LinkedHashSet<String> runtimePermissions = new LinkedHashSet();
        LinkedHashSet<String> specialPermissions = new LinkedHashSet();

        int sdkVersion = Build.VERSION.SDK_INT;
        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;

        Iterator<String> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            String permission = iterator.next();
            if (app.constants.SpecialPermissions.all.contains(permission)) {
                specialPermissions.add(permission);
            } else {
                runtimePermissions.add(permission);
            }
        }

        // Background location is requested as a normal runtime permission on these SDK levels
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // Example: on SDK 30 with a target of 29 the permission moves; on SDK 30 targeting 30,
            // or on SDK 31, it stays special.
            if ((sdkVersion == 29) || (sdkVersion == 30 && targetSdkVersion < 30)) {
                specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                runtimePermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
        }

        return new PermissionRequest(this.activity, null, runtimePermissions, specialPermissions);
    }

    public PermissionRequester(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
