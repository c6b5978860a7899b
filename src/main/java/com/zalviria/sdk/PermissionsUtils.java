package com.zalviria.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The camera and microphone permissions that recorded tasks and video questions need.
 */
public class PermissionsUtils {
    /** The request code of the SDK's permission requests. */
    private static final int REQUEST_CODE = 7301;

    /** The permissions the SDK has asked for in this process. */
    private static final Set<String> ASKED = new HashSet<>();

    private final Context context;

    /** Where a permission stands: granted, refused after being asked, or not asked yet. */
    public enum PermissionState {
        UZNotAsked,
        UZDenied,
        UZGranted
    }

    public PermissionsUtils(Context context) {
        this.context = context;
    }

    public boolean hasAudioPermission() {
        return isGranted(Manifest.permission.RECORD_AUDIO);
    }

    public boolean hasVideoPermission() {
        return isGranted(Manifest.permission.CAMERA);
    }

    /** True when each permission asked for (camera, microphone) is granted. */
    public boolean checkPermissions(boolean camera, boolean audio) {
        return (!camera || hasVideoPermission()) && (!audio || hasAudioPermission());
    }

    public boolean hasPermissions(boolean camera, boolean audio) {
        return checkPermissions(camera, audio);
    }

    public String getAudioStatus() {
        return status(hasAudioPermission());
    }

    public String getVideoStatus() {
        return status(hasVideoPermission());
    }

    /** Asks the user for the permissions; the activity gets the answer with REQUEST_CODE. */
    public void request(String[] permissions, Activity activity) {
        synchronized (ASKED) {
            ASKED.addAll(Arrays.asList(permissions));
        }
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    public PermissionState getMicrophoneState() {
        return state(Manifest.permission.RECORD_AUDIO);
    }

    public PermissionState getCameraState() {
        return state(Manifest.permission.CAMERA);
    }

    /**
     * Opens the app's page in the system settings, where a permission refused for good can still
     * be granted.
     */
    public void requestAgain() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private PermissionState state(String permission) {
        if (isGranted(permission)) {
            return PermissionState.UZGranted;
        }
        synchronized (ASKED) {
            return ASKED.contains(permission) ? PermissionState.UZDenied : PermissionState.UZNotAsked;
        }
    }

    private boolean isGranted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String status(boolean granted) {
        return granted ? "granted" : "denied";
    }
}
