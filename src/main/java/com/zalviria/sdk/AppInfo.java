package com.zalviria.sdk;

import android.app.Activity;
import android.content.Context;

import com.zalviria.sdk.template.ActionListener;

/**
 * Names the host app to the study server and closes it when a study asks to.
 */
public class AppInfo {
    Context context;
    private Activity attachedActivity;
    private ActionListener attachedCallback;

    public AppInfo(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /** The host app is named to the server by its package. */
    public String getClientName() {
        return context.getPackageName();
    }

    /** Holds the upload bar screen shown inside the host app, with what its buttons do. */
    public void attachActivity(Activity activity, ActionListener callback) {
        attachedActivity = activity;
        attachedCallback = callback;
    }

    public void detachActivity(Activity activity) {
        if (attachedActivity == activity) {
            attachedActivity = null;
            attachedCallback = null;
        }
    }

    /** Finishes the given activity and every one below it in the task. */
    public void closeApp(Activity activity) {
        activity.finishAffinity();
    }
}
