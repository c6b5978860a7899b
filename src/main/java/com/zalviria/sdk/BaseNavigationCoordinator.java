/*
 * Extends BaseStudy so that finishing a study also detaches the chat heads and cancels the
 * navigation TaskChronometer, and stopping the managers also resets the chat heads.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.chatheads.ChatHeadsManager;

public abstract class BaseNavigationCoordinator extends BaseStudy {

    public TaskChronometer navigationTaskChronometer;
    public ChatHeadsManager chatHeadsManager;
    public ApplicationUtils settings;

    @Override
    public void finishStudy(boolean autoLaunched) {
        ChatHeadsManager chatHeadsManager = this.chatHeadsManager;
        // Throws UninitializedPropertyAccessException when injection has not set the field, before
        // the call on the next line can fail with a plainer error.
        if (chatHeadsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
        }
        chatHeadsManager.removeIfAttached();

        TaskChronometer navigationTimer = this.navigationTaskChronometer;
        if (navigationTimer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationTaskChronometer");
        }
        navigationTimer.cancel();
        // Called last, so the chat heads are removed and the timer is cancelled before the base
        // class finishes the study.
        super.finishStudy(autoLaunched);
    }

    @Override
    public void stopManagers() {
        // The base managers stop first, then the chat heads reset.
        super.stopManagers();
        ChatHeadsManager chatHeadsManager = this.chatHeadsManager;
        if (chatHeadsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
        }
        chatHeadsManager.reset();
    }

}
