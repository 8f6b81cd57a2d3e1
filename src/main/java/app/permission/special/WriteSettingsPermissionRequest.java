/*
 * Permission step for WRITE_SETTINGS, which is granted on a settings screen rather than a runtime
 * dialog. request() finishes if the permission is not pending or is already allowed. Below API 23
 * it marks the permission granted. Otherwise it asks the listener, cast to RationaleHandler, to
 * show a rationale through callback. requestAgain attaches the controller and this request to the
 * fragment, then launches the write-settings screen or calls onWriteSettingsGranted.
 */
package app.permission.special;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

import kotlin.collections.CollectionsKt;
import explain.RationaleHandler;

public final class WriteSettingsPermissionRequest extends PermissionRequest {

    public WriteSettingsPermissionRequest(PermissionController controller) {
        super(controller);
    }

    @Override
    public void request() {
        boolean needs =
            controller.pending.contains(Manifest.permission.WRITE_SETTINGS);
        if(!needs) {
            finish();
            return;
        }
        // Below API 23 this permission needs no settings screen, so it moves from pending to
        // granted. The test also comes before Settings.System.canWrite, which needs API 23.
        if(controller.sdkVersion() < Build.VERSION_CODES.M) {
            controller.granted.add(Manifest.permission.WRITE_SETTINGS);
            controller.pending.remove(Manifest.permission.WRITE_SETTINGS);
            finish();
            return;
        }
        if(Settings.System.canWrite(controller.context())) {
            finish();
            return;
        }
        // With no listener to show a rationale, the step ends without asking.
        if(controller.listener == null) {
            finish();
            return;
        }

        var rationale = CollectionsKt.listOf(
            Manifest.permission.WRITE_SETTINGS
        );

        ((RationaleHandler) controller.listener).execute(callback, rationale);
    }

    @Override
    public void requestAgain(List<String> manifestPermissions) {
        var f = controller.fragment();
        f.controller = controller;
        f.currentRequest = this;

        // The grant is checked again because the user may already have allowed it.
        if(!Settings.System.canWrite(f.requireContext())) {
            var intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The "package:" URI points the settings screen at this app.
            intent.setData(Uri.parse("package:" + f.requireActivity().getPackageName()));
            f.writeSettingsLauncher.launch(intent, null);
        } else {
            f.onWriteSettingsGranted();
        }
    }
}
