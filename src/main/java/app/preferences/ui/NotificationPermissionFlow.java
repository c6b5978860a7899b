/*
 * Decides how to handle notification permission: report the current state right away, ask the
 * system for POST_NOTIFICATIONS, or open the app's notification settings. requestPermission is the
 * single entry point. onResult and onComplete fire only on the immediate-report paths; on the two
 * launcher paths this class invokes neither callback. Any exception in the flow goes to
 * ErrorLogger instead of propagating.
 */
package app.preferences.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import compat.ActivityPermissionHelper;
import compat.NotificationHelper;
import errors.ErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import launcher.PermissionLauncher;
import permission.SelfPermissions;
import result.LaunchResult;

public final class NotificationPermissionFlow {
    private final Context context;
    /**
     * Launched with the permission name when the system request dialog should be shown.
     */
    private final PermissionLauncher<String, Boolean> permissionRequester;
    private final Function1<Boolean, Unit> onResult;
    private final Function0<Unit> onComplete;
    private final PermissionLauncher<Intent, LaunchResult> settingsLauncher;

    public NotificationPermissionFlow(Context context, Function1<Boolean, Unit> function1, Function0<Unit> function0, PermissionLauncher<String, Boolean> permissionLauncher, PermissionLauncher<Intent, LaunchResult> permissionLauncher2) {
        this.context = context;
        this.onResult = function1;
        this.onComplete = function0;
        this.permissionRequester = permissionLauncher;
        this.settingsLauncher = permissionLauncher2;
    }

    public final void requestPermission() {
        Context context = this.context;
        try {
            int version = Build.VERSION.SDK_INT;
            // Before API 33 no runtime permission is needed to post notifications.
            if (version < 33) {
                // The reported value is whether notifications are enabled for the app, so it can
                // be false if the user blocked them in system settings.
                this.onResult.invoke(Boolean.valueOf(new NotificationHelper((Context) context).manager.areNotificationsEnabled()));
                this.onComplete.invoke();
            } else {
                // A result of 0 takes the granted path, and even then the reported value is the
                // enabled state rather than the grant itself.
                if (SelfPermissions.check((Context) context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    this.onResult.invoke(Boolean.valueOf(new NotificationHelper((Context) context).manager.areNotificationsEnabled()));
                    this.onComplete.invoke();
                } else {
                    Activity activityFindActivity = ContextUtils.findActivity(context);
                    // If no Activity is found or no rationale is needed, the system request dialog
                    // is used. Only when a rationale should be shown does the flow switch to
                    // settings.
                    if (activityFindActivity == null || !ActivityPermissionHelper.shouldShowRationale(activityFindActivity, "android.permission.POST_NOTIFICATIONS")) {
                        this.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
                    } else {
                        // Send the user to the app's notification settings instead.
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        this.settingsLauncher.launch(intent);
                    }
                }
            }
        } catch (Exception e) {
            // After a failure, no callback fires, so a caller waiting on onComplete receives
            // nothing.
            ErrorLogger.log(e);
        }
    }
}
