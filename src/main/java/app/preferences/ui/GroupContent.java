/*
 * Composable callback that re-runs the notification permission request using the stored context
 * and two permission launchers.
 */
package app.preferences.ui;

import android.content.Context;

import activityresult.PermissionLauncher;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupContent implements Function2 {
    public final Context context;
    public final PermissionLauncher first;
    public final PermissionLauncher second;

    public GroupContent(Context context, PermissionLauncher first, PermissionLauncher second, int i) {
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the fixed value 577 rather than coming from a field, and the Integer
        // argument's value is not read.
        int i = RecomposeScopeImplKt.updateChangedFlags(577);
        NotificationPermissionKt.RequestNotificationPermission(context, first, second, composer, i);
        return Unit.INSTANCE;
    }
}
