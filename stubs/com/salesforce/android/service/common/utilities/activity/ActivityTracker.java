// Stand-in for the Salesforce chat SDK's ActivityTracker (com.salesforce.android.service.common.utilities.activity), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.utilities.activity;

public class ActivityTracker {

    public interface OnCreateListener {
        void onActivityCreate(android.app.Activity activity);
    }

    public interface OnDestroyListener {
        void onActivityDestroy(android.app.Activity activity);
    }

    public interface OnPauseListener {
        void onActivityPause(android.app.Activity activity);
    }

    public interface OnResumeListener {
        void onActivityResume(android.app.Activity activity);
    }

    public interface OnStartListener {
        void onActivityStart(android.app.Activity activity);
    }

    public interface OnStopListener {
        void onActivityStop(android.app.Activity activity);
    }
}
