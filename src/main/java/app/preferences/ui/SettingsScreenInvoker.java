/*
 * Composer callback that redraws NotificationPermissionRequest with the stored context and
 * permission launcher.
 */
package app.preferences.ui;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.permissions.PermissionLauncher;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenInvoker implements Function2 {
    public final PermissionLauncher callbacks;
    public final Context context;

    public SettingsScreenInvoker(Context context, PermissionLauncher permissionLauncher, int unused) {
        this.context = context;
        this.callbacks = permissionLauncher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Uses the fixed value 65 rather than a stored flag field, so every redraw passes the same
        // flags; its lowest bit is set, as in the other invokers.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
        Context context = this.context;
        NotificationPermissionKt.NotificationPermissionRequest(context, this.callbacks, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
