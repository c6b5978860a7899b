package com.zalviria.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * Names the host app to the study server and closes it when a study asks to.
 */
public class AppInfo {
    Context context;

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

    /** Finishes the given activity and every one below it in the task. */
    public void closeApp(Activity activity) {
        activity.finishAffinity();
    }
}
