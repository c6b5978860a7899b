package com.zalviria.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The camera and microphone permissions that recorded tasks and video questions need.
 */
public class PermissionsUtils {
    /** The request code of the SDK's permission requests. */
    private static final int REQUEST_CODE = 7301;

    private final Context context;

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
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    private boolean isGranted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String status(boolean granted) {
        return granted ? "granted" : "denied";
    }
}
