package com.zalviria.sdk;

import com.zalviria.sdk.checklist.CheckListActivity;
import com.zalviria.sdk.coordinator.CloseAppBroadcastReceiver;
import com.zalviria.sdk.intercept.InterceptActivity;
import com.zalviria.sdk.task.TaskBarActivity;
import com.zalviria.sdk.task.TooltipActivity;
import com.zalviria.sdk.uploadbar.UploadBarActivity;

/**
 * Fills the fields of the SDK's own activities, which the platform creates; SdkComponent
 * implements it, and the activities find it through ActivityCoordinator.
 */
public interface ActivityHost {

    void attach(CheckListActivity activity);

    void attach(InterceptActivity activity);

    void attach(CloseAppBroadcastReceiver receiver);

    void attach(TooltipActivity activity);

    void attach(TaskBarActivity activity);

    void attach(UploadBarActivity activity);
}
