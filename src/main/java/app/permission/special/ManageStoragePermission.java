/*
 * Permission step for MANAGE_EXTERNAL_STORAGE, which is granted on a system settings screen.
 * request() finishes at once unless the permission is pending, the API level is 30 or higher, it
 * is not yet granted, and a listener exists. In that case the listener shows a rationale through
 * callback. requestAgain attaches the controller and this request to the fragment, then opens the
 * all-files access screen or reports the grant directly.
 */
package app.permission.special;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import kotlin.collections.CollectionsKt;
import explain.RationaleHandler;
import java.util.List;

public final class ManageStoragePermission extends PermissionRequest {

    public ManageStoragePermission(PermissionController controller) {
        super(controller);
    }

    @Override
    public void request() {
        boolean needs =
            controller.pending.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30;
        if(!needs) {
            finish();
            return;
        }
        // This check is reached only when SDK_INT is 30 or higher, which isExternalStorageManager
        // requires.
        if(Environment.isExternalStorageManager()) {
            finish();
            return;
        }
        // With no listener to show a rationale, the step ends without asking.
        if(controller.listener == null) {
            finish();
            return;
        }

        var rationale = CollectionsKt.listOf(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        );

        ((RationaleHandler) controller.listener).execute(callback, rationale);
    }

    @Override
    public void requestAgain(List<String> manifestPermissions) {
        var f = controller.fragment();
        f.controller = controller;
        f.currentRequest = this;

        // The grant is checked again here because it may have changed while the rationale was
        // shown.
        if(Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            var intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            f.manageStorageLauncher.launch(intent, null);
        } else {
            f.onManageStorageGranted();
        }
    }
}
