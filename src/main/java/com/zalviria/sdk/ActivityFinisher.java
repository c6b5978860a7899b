/*
 * Closes the foreground activity when a study ends, but only if it is a ZalviriaActivity, and then
 * runs the base finishing steps. Starting a study moves the state machine to the
 * WelcomeInterceptHandler state.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;

import android.app.Activity;

import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class ActivityFinisher extends BaseNavigationCoordinator {

    @Override
    public void finishStudy(boolean success) {
        // Only a ZalviriaActivity is finished; any other foreground activity is left open.
        if (getCurrentActivity() instanceof ZalviriaActivity) {
            // The current activity is read a second time and null-checked before finish is called
            // on it.
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            }
        }
        // The base finishing runs whether or not an activity was closed above.
        super.finishStudy(success);
    }

    @Override
    public void runStudy() {
        getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(WelcomeInterceptHandler.class));
    }
}
