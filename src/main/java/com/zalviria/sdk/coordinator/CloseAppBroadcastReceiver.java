/*
 * Handles broadcasts that reopen the SDK flow, sending each one down one of two paths chosen by
 * the IS_EXIT_SURVEY extra. The exit-survey path relaunches only when the tag and all four URL and
 * data extras are present, and it ends the current study first. The notification path either
 * passes a CLOSED_APP action to the attached host's ClosedAppListener or, when no host is
 * attached, relaunches the SDK from the intent extras as they are. resourceHandler and
 * closedAppHandler are read only after activityHost.attach(this).
 */
package com.zalviria.sdk.coordinator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalviria.sdk.ActivityHost;
import com.zalviria.sdk.ClosedAppListener;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.facade.ZalviriaSDK;

public class CloseAppBroadcastReceiver extends BroadcastReceiver {

    ResourceManager resourceHandler;

    ClosedAppListener closedAppHandler;

    private void relaunchFromExitSurvey(Intent intent, Context context) {

        String validUrl = intent.getStringExtra("VALID_URL");

        String validData = intent.getStringExtra("VALID_DATA");

        String resourceUrl = intent.getStringExtra("RESOURCE_URL");

        String resourceData = intent.getStringExtra("RESOURCE_DATA");

        String tag = intent.getStringExtra("TAG");

        // If any of these four extras or the tag is missing, the broadcast is dropped without a
        // relaunch.
        if ((validUrl != null) && (validData != null) && (resourceData != null)
                && (resourceUrl != null)) {

            if (tag != null) {

                // The study is finalized before the relaunch, and the welcome URL is passed as
                // null on this path.
                ZalviriaSDK.finalizeStudy();

                ZalviriaSDK.relaunch(context,
                        ZalviriaSDK.RelaunchType.FROM_EXIT_SURVEY,
                        tag,
                        validUrl, validData,
                        resourceUrl, resourceData, null);
            }
        }
    }

    private void relaunchFromNotification(Intent intent, Context context) {

        ActivityHost activityHost = ActivityCoordinator.activityHost;

        if (activityHost != null) {

            activityHost.attach(this);

            // With a host attached, only the CLOSED_APP action triggers the handler; any other
            // action is ignored on this branch.
            if (intent.getAction().equals("com.zalviria.sdk.CLOSED_APP")) {

                if (closedAppHandler != null) {

                    closedAppHandler.onClosedApp();
                }
            }
        }
        else {

            // No host is attached here, so the SDK is relaunched from the extras with no null
            // checks; any missing extra is passed on as null.
            String validUrl = intent.getStringExtra("VALID_URL");

            String validData = intent.getStringExtra("VALID_DATA");

            String resourceUrl = intent.getStringExtra("RESOURCE_URL");

            String resourceData = intent.getStringExtra("RESOURCE_DATA");

            String tag = intent.getStringExtra("TAG");

            String welcomeUrl = intent.getStringExtra("WELCOME_URL");

            ZalviriaSDK.relaunch(context,
                    ZalviriaSDK.RelaunchType.FROM_NOTIFICATION,
                    tag,
                    validUrl, validData,
                    resourceUrl, resourceData, welcomeUrl);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra counts as false, so intents without it take the notification path.
        boolean isExitSurvey = intent.getBooleanExtra("IS_EXIT_SURVEY", false);

        if (isExitSurvey == false) {

            relaunchFromNotification(intent, context);
        }
        else {

            relaunchFromExitSurvey(intent, context);
        }
    }

}
