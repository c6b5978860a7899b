package com.zalviria.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * The SDK's alerts: a message with a confirm button and, when it has a cancel text, a cancel
 * button, each reported to the listener.
 */
public class AlertDialogHelper {

    /** Hears which button of an alert was tapped. */
    public abstract static class AcceptListener {
        public abstract void onAcceptAction();

        public void onCancelAction() {
        }
    }

    /**
     * Builds the alert, not cancelable by a tap outside it; the caller shows it.
     */
    public AlertDialog createAlert(Activity activity, String title, String message, String confirmText, String cancelText, final AcceptListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmText, (dialog, which) -> listener.onAcceptAction());
        if (cancelText != null && !cancelText.isEmpty()) {
            builder.setNegativeButton(cancelText, (dialog, which) -> listener.onCancelAction());
        }
        return builder.create();
    }

    /** Shows a message with one button at once. */
    public static AlertDialog show(Context context, String message, String buttonText, final AcceptListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, (dialog, which) -> listener.onAcceptAction())
                .show();
    }
}
