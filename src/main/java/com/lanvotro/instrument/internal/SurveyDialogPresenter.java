package com.lanvotro.instrument.internal;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.WindowManager.LayoutParams.FLAG_SECURE;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import java.lang.ref.WeakReference;

/**
 * Shows and hides survey WebViews inside a full-screen {@link Dialog}.
 * <p>
 * Transparent background with dim disabled — the dialog itself is invisible,
 * only the WebView content is visible.
 * <p>
 * When the dialog is closed or dismissed, the reference to the WebView is dropped.
 */
public final class SurveyDialogPresenter implements SurveyDisplay {
    /**
     * Listener invoked when a survey is dismissed by the user interacting with the UI directly
     */
    private volatile SurveyManager listener = null;
    private Dialog dialog = null;
    private WeakReference<Activity> activityRef;
    private volatile SurveyWebView.SurveyWebViewHost webView = null;

    public SurveyDialogPresenter() {
        activityRef = new WeakReference<>(null);
    }


    private void showDialog(Activity activity) {
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setOwnerActivity(activity);
            // The dialog's only content is the WebView; the window is made full-screen,
            // transparent and undimmed, so only the page is visible.
            dialog.setContentView(webView);
            dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0);
            // The dialog copies the activity's FLAG_SECURE, so a secure screen does not leak
            // through the survey window.
            if ((activity.getWindow().getAttributes().flags & FLAG_SECURE) != 0) {
                dialog.getWindow().setFlags(FLAG_SECURE, FLAG_SECURE);
            }
            dialog.setOnCancelListener(this::onUserClosed);
            dialog.show();
        } catch (Throwable t) {
            dialog = null;
            webView = null;
            if (null != listener) {
                listener.onClosing("display_failed");
            }
        }
    }

    @Override
    public void destroyDialog() {
        // The WebView is cleared first, so a later setActivity cannot show it again even if
        // dismiss throws.
        webView = null;
        try {
            if (null != dialog) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable t) {
            dialog = null;
        }
    }


    /**
     * Dismisses the dialog if it is owned by the given activity
     *
     * @param activity activity
     */
    public void dismissForActivity(Activity activity) {
        try {
            // Only the dialog owned by this exact activity is dismissed; dialogs attached to other
            // activities are left alone.
            if (null != dialog && dialog.getOwnerActivity() == activity) {
                dialog.dismiss();
                dialog = null;
                webView = null;
                if (null != listener) {
                    listener.onClosing("activity_destroyed");
                }
            }
        } catch (Throwable t) {
            dialog = null;
            webView = null;
        }
    }


    @Override
    public void hideDialog() {
        // Clearing the listener keeps later dialog callbacks from reaching the manager during a
        // session stop.
        listener = null;
    }

    /**
     * Clears the weak reference if it pointed at the given activity.
     */
    public void clearActivity(Activity activity) {
        if (activityRef.get() == activity) {
            activityRef.clear();
        }
    }

    /**
     * stores the current active activity, and shows a pending web view in it if no dialog is showing
     * @param activity activity
     */
    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        // A WebView that arrived while no activity was available is shown once an activity is set,
        // as long as no dialog is already up.
        if (null != webView && null == dialog) {
            showDialog(activity);
        }
    }

    private void onUserClosed(DialogInterface dialogInterface) {
        dialog = null;
        webView = null;
        if (null != listener) {
            listener.onClosing("user_closed");
        }
    }

    @Override
    public void showWebView(SurveyWebView.SurveyWebViewHost newWebView) {
        // While a dialog is showing, a new WebView is ignored and not queued.
        if (null == dialog) {
            // only new dialog if not already showing one
            webView = newWebView;
            Activity activity = activityRef.get();
            if (null != activity) {
                showDialog(activity);
            }
        }
    }



    @Override
    public void setListener(SurveyManager listener) {
        this.listener = listener;
    }
}
