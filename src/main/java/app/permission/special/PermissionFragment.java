/*
 * Connects the permission steps to the system. A fragment with no view holds one launcher per
 * system screen, all registered when the fragment is built. Each launcher's callback records the
 * outcome in the shared controller's granted and pending sets, then calls finish on the step that
 * asked; finish starts the next step or reports the result. controller and currentRequest name
 * that controller and step. requestNow sets them for the runtime dialog and
 * DeniedScope.openSettings sets them for the settings page, so they must be set before a launch
 * whose callback reads them.
 */
package app.permission.special;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.permission.request.DeniedScope;
import explain.RationaleHandler;
import permissions.PermissionUtils;

/**
 * A fragment without a view that asks the system: the runtime permission dialog and the settings
 * screens of the special permissions. Each answer goes back to the step that asked.
 */
public final class PermissionFragment extends Fragment {
    public PermissionController controller;
    public PermissionRequest currentRequest;

    /**
     * Registered in field initializers so the launchers exist before the fragment is created,
     * which AndroidX requires of registerForActivityResult.
     */
    public final ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
    /**
     * The settings screens give back no grant answer, so these callbacks ignore the result and
     * check the real state instead.
     */
    public final ActivityResultLauncher<Intent> overlayLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> onOverlayGranted());
    public final ActivityResultLauncher<Intent> writeSettingsLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> onWriteSettingsGranted());
    public final ActivityResultLauncher<Intent> manageStorageLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> onManageStorageGranted());
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> onSettingsClosed());

    public void requestNow(PermissionController controller, Collection<String> toAsk, PermissionRequest step) {
        this.controller = controller;
        this.currentRequest = step;
        permissionsLauncher.launch(toAsk.toArray(new String[0]));
    }

    /**
     * Refused permissions that may still be asked for go to the rationale handler; those refused
     * for good go to the denied handler. With no handler for them the step just ends.
     */
    void onPermissionsResult(Map<String, Boolean> result) {
        List<String> askAgain = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            String permission = entry.getKey();
            // A false value counts as refused.
            if (Boolean.TRUE.equals(entry.getValue())) {
                controller.granted.add(permission);
            } else {
                // Removed so that granted holds only what the latest answer allowed, even if an
                // earlier ask had granted it.
                controller.granted.remove(permission);
                // True means the user refused without choosing never to be asked again, so a later
                // request can still show the dialog.
                if (shouldShowRequestPermissionRationale(permission)) {
                    askAgain.add(permission);
                } else {
                    refused.add(permission);
                }
            }
        }
        // Only one handler runs per answer. For example, with CAMERA still askable, MICROPHONE
        // refused for good and both handlers set, only the rationale handler is called, with
        // [CAMERA]. With no rationale handler, the refused list is tried next.
        if (!askAgain.isEmpty() && controller.listener != null) {
            ((RationaleHandler) controller.listener).execute(currentRequest.callback, askAgain);
        } else if (!refused.isEmpty() && controller.deniedListener != null) {
            controller.deniedListener.onDenied(new DeniedScope(controller, currentRequest), refused);
        } else {
            currentRequest.finish();
        }
    }

    public void onOverlayGranted() {
        // Below API 23 the permission is held from install, so it counts as granted.
        if (controller.sdkVersion() < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireContext())) {
            controller.granted.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        }
        // Removed from pending whether or not it was granted, which marks this special permission
        // as dealt with.
        controller.pending.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
        currentRequest.finish();
    }

    public void onWriteSettingsGranted() {
        if (controller.sdkVersion() < Build.VERSION_CODES.M || Settings.System.canWrite(requireContext())) {
            controller.granted.add(Manifest.permission.WRITE_SETTINGS);
        }
        controller.pending.remove(Manifest.permission.WRITE_SETTINGS);
        currentRequest.finish();
    }

    public void onManageStorageGranted() {
        // API 30 is the first level with this check, so below it the permission is never counted
        // as granted.
        if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            controller.granted.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        controller.pending.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        currentRequest.finish();
    }

    /** Back from the app's settings page: takes what is held now and ends the step. */
    void onSettingsClosed() {
        // Only the runtime permissions are checked again. Ones still refused are simply not added;
        // nothing is removed from granted.
        for (String permission : controller.permissions) {
            if (PermissionUtils.isGranted(requireContext(), permission)) {
                controller.granted.add(permission);
            }
        }
        currentRequest.finish();
    }
}
