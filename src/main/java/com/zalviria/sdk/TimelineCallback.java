package com.zalviria.sdk;

import android.app.Activity;

/**
 * Follows the screens of the app during a study: the activity that comes to the front becomes
 * the current page, and a running task is told that the view has changed.
 */
public class TimelineCallback {
    Analytics analytics;
    TaskInfoManager taskInfoManager;
    StateMachine stateMachine;

    public void onResumed(Activity activity) {
        analytics.setPageName(activity.getClass().getName());
        CharSequence title = activity.getTitle();
        analytics.setPageTitle(title != null ? title.toString() : "");
        if (taskInfoManager.isActive()) {
            stateMachine.handleActionIdentifier(ActionIdentifier.ViewHasChanged);
        }
    }

    /** The page stays current until another activity comes to the front. */
    public void onPaused(Activity activity) {
    }
}
