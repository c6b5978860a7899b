package com.zalviria.sdk;

import android.app.Activity;

/**
 * Asks the user to confirm a step of a task; the step runs only on the confirm button.
 */
public class ConfirmDialog {

    private final ResourceModel session;

    public ConfirmDialog(ResourceModel session) {
        this.session = session;
    }

    public static void show(Activity activity, String message, String confirmText, String cancelText,
                            final Runnable onConfirm) {
        new AlertDialogHelper().createAlert(activity, null, message, confirmText, cancelText,
                new AlertDialogHelper.AcceptListener() {
                    @Override
                    public void onAcceptAction() {
                        onConfirm.run();
                    }
                }).show();
    }

    /** Skipping a task gives it up, so it is confirmed with the study's give-up texts. */
    public void confirmSkip(Activity activity, Runnable onConfirm) {
        show(activity, session.getCancelMessage(), session.getConfirmText(), session.getCancelCancel(), onConfirm);
    }
}
