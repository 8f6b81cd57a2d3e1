/*
 * Checks PermissionRequester's callback for permissions already held and for permissions that need
 * the system dialog. The shadow application grants CAMERA and denies READ_CONTACTS. A request for
 * CAMERA alone reports at once. A request for both goes to the system, and the test answers it by
 * feeding a result back to the activity. The denied handler then sees only READ_CONTACTS, and the
 * final callback reports granted and denied lists separately.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.request.PermissionRequest;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    @Test
    public void requestReportsGrantedAndDeniedPermissions() {
        // setup drives the activity to resumed so it can host the permission request.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Application app = activity.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        PermissionRequester requester = new PermissionRequester(activity);
        List<String> results = new ArrayList<>();

        // Already held: reported at once, without asking the system.
        requester.partitionPermissions(Arrays.asList(Manifest.permission.CAMERA))
            .request((allGranted, granted, denied) -> results.add(allGranted + " " + granted + " " + denied));
        assertEquals(Arrays.asList("true [android.permission.CAMERA] []"), results);

        // Not held: the system dialog is asked for; the user refuses for good, the denied handler
        // is told and skips, and the result lists the permission as denied.
        PermissionRequest request = requester.partitionPermissions(
            Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS));
        // Invoked with the refused permissions; calling skip lets the request finish with them
        // left denied.
        request.scopedDeniedCallback = (scope, permissions) -> {
            results.add("refused " + permissions);
            scope.skip();
        };
        request.request((allGranted, granted, denied) -> results.add(allGranted + " " + granted + " " + denied));
        // Both permissions go into the one system request, even though CAMERA is already held.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS),
            Arrays.asList(asked.requestedPermissions));
        // Stands in for the user's answer: CAMERA granted, READ_CONTACTS refused.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The result handling runs on the main looper, so the callbacks appear only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();

        // The first entry is kept from the earlier request; the handler's line comes before the
        // final result.
        assertEquals(Arrays.asList(
            "true [android.permission.CAMERA] []",
            "refused [android.permission.READ_CONTACTS]",
            "false [android.permission.CAMERA] [android.permission.READ_CONTACTS]"), results);
    }
}
