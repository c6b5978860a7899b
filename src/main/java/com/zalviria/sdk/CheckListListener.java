package com.zalviria.sdk;

import android.content.Context;

/**
 * What a checklist step asks of the flow that runs it.
 */
public interface CheckListListener {
    /** The step is done: passed, or cancelled by the user. */
    void onStepCompleted(boolean passed);

    /** Whether the current step has to be shown, or may pass without the user. */
    boolean shouldShowSteps();

    Context getContext();

    void requestPermissions(boolean audio, boolean camera);
}
