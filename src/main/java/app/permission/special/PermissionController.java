package app.permission.special;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.permission.request.RequestResultCallback;
import app.permission.request.ScopedDeniedCallback;
import permissions.PermissionUtils;

/**
 * The state one permission request shares with its steps: the runtime permissions asked for, the
 * special ones still pending, those granted so far, the handlers, and the hidden fragment that
 * talks to the system.
 */
public class PermissionController {
    /**
     * The fixed tag lets fragment() find the fragment already added instead of adding a second
     * one.
     */
    static final String FRAGMENT_TAG = "app.permission.PermissionFragment";

    public final FragmentActivity activity;
    public final Fragment parentFragment;
    /** The runtime permissions asked for. */
    public final Set<String> permissions;
    /** The special permissions asked for. */
    public final Set<String> special;
    /** The special permissions no step has dealt with yet. */
    public final Set<String> pending = new LinkedHashSet<>();
    public final Set<String> granted = new LinkedHashSet<>();
    /** The rationale handler ({@link explain.RationaleHandler}), or null. */
    public Object listener;
    public ScopedDeniedCallback deniedListener;
    public RequestResultCallback resultCallback;

    public PermissionController(FragmentActivity activity, Fragment parentFragment,
                                Set<String> permissions, Set<String> special) {
        this.activity = activity;
        this.parentFragment = parentFragment;
        // Null sets become empty ones, so the loops in start and onAllFinished simply run over
        // nothing.
        this.permissions = permissions != null ? permissions : new LinkedHashSet<>();
        this.special = special != null ? special : new LinkedHashSet<>();
    }

    public Context context() {
        return activity;
    }

    public int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The hidden fragment of this screen, added on first use. */
    public PermissionFragment fragment() {
        // With a parent fragment, the hidden fragment lives in its child manager and shares its
        // lifetime; otherwise it lives in the activity's manager.
        FragmentManager manager = parentFragment != null
            ? parentFragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof PermissionFragment) {
            return (PermissionFragment) existing;
        }
        PermissionFragment fragment = new PermissionFragment();
        // commitNow attaches the fragment before its launchers are used. AllowingStateLoss avoids
        // the exception a commit throws after the state is saved.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /** Shows the system dialog for the given runtime permissions; the answer goes back to step. */
    public void request(Collection<String> toAsk, PermissionRequest step) {
        fragment().requestNow(this, toAsk, step);
    }

    /** Runs the steps one after the other, starting now. */
    public void start(List<PermissionRequest> steps) {
        // Reset at the start, so a second call to request does not carry over the last run's
        // results.
        granted.clear();
        pending.clear();
        pending.addAll(special);
        // steps must not be empty, because get(0) throws on an empty list. The last step keeps
        // next null, so its finish reports the result.
        for (int i = 0; i + 1 < steps.size(); i++) {
            steps.get(i).next = steps.get(i + 1);
        }
        steps.get(0).request();
    }

    /** Called when the last step has finished: reports what is held now and what is not. */
    public void onAllFinished() {
        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        // The result comes from the current system state, not from the granted set the steps
        // filled in.
        for (String p : permissions) {
            (PermissionUtils.isGranted(activity, p) ? grantedList : deniedList).add(p);
        }
        for (String p : special) {
            (isSpecialGranted(p) ? grantedList : deniedList).add(p);
        }
        if (resultCallback != null) {
            // With no permissions asked for, both lists are empty and allGranted is true.
            resultCallback.onResult(deniedList.isEmpty(), grantedList, deniedList);
        }
    }

    public boolean isSpecialGranted(String permission) {
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                // Below M this is granted at install, so it counts as granted.
                return sdkVersion() < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
            case Manifest.permission.WRITE_SETTINGS:
                return sdkVersion() < Build.VERSION_CODES.M || Settings.System.canWrite(activity);
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                // Below API 30 this is always false.
                return Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager();
            default:
                // Any other name is checked as a runtime permission.
                return PermissionUtils.isGranted(activity, permission);
        }
    }
}
