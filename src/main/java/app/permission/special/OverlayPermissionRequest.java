/*
 * Permission step for SYSTEM_ALERT_WINDOW, which is granted on a settings screen rather than a
 * runtime dialog. request() finishes if the permission is not pending or is already allowed. Below
 * API 23 it marks the permission granted. Otherwise it asks the listener, cast to
 * RationaleHandler, to show a rationale through callback. requestAgain attaches the controller and
 * this request to the fragment, then launches the overlay settings screen or calls
 * onOverlayGranted when access is already there.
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

public final class OverlayPermissionRequest extends PermissionRequest {

    public OverlayPermissionRequest(PermissionController controller) {
        super(controller);
    }

    @Override
    public void request() {
        boolean needs =
            controller.pending.contains(Manifest.permission.SYSTEM_ALERT_WINDOW);
        if(!needs) {
            finish();
            return;
        }
        // Below API 23 the overlay permission needs no settings screen, so it moves from pending
        // to granted here. This test also runs before canDrawOverlays, which needs API 23.
        if(controller.sdkVersion() < Build.VERSION_CODES.M) {
            controller.granted.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
            controller.pending.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
            finish();
            return;
        }
        if(Settings.canDrawOverlays(controller.context())) {
            finish();
            return;
        }
        // With no listener to show a rationale, the step ends without asking.
        if(controller.listener == null) {
            finish();
            return;
        }

        var rationale = CollectionsKt.listOf(
            Manifest.permission.SYSTEM_ALERT_WINDOW
        );

        ((RationaleHandler) controller.listener).execute(callback, rationale);
    }

    @Override
    public void requestAgain(List<String> manifestPermissions) {
        var f = controller.fragment();
        f.controller = controller;
        f.currentRequest = this;

        // The grant is checked again because the user may already have allowed it.
        if(!Settings.canDrawOverlays(f.requireContext())) {
            var intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The "package:" URI opens the settings page for this app rather than the general
            // list.
            intent.setData(Uri.parse("package:" + f.requireActivity().getPackageName()));
            f.overlayLauncher.launch(intent, null);
        } else {
            f.onOverlayGranted();
        }
    }
}
