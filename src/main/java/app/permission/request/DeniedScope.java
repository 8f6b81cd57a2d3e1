package app.permission.request;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.permission.special.PermissionController;

/**
 * Handed to the denied handler with permissions refused for good ("don't ask again"): only the
 * app's settings page can grant them now. {@link #openSettings} opens it and checks again on
 * return; {@link #skip} ends the request.
 */
public final class DeniedScope {
    public final PermissionController controller;
    public final app.permission.special.PermissionRequest step;

    public DeniedScope(PermissionController controller, app.permission.special.PermissionRequest step) {
        this.controller = controller;
        this.step = step;
    }

    public void openSettings() {
        var f = controller.fragment();
        // onSettingsClosed reads these two fields to know which controller and step to finish, so
        // they are set before launching.
        f.controller = controller;
        f.currentRequest = step;
        var intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + f.requireActivity().getPackageName()));
        // The permissions are checked again in onSettingsClosed, whatever the settings screen
        // returns.
        f.settingsLauncher.launch(intent, null);
    }

    public void skip() {
        // Ends only this step; the next step still runs.
        step.finish();
    }
}
