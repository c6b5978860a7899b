/*
 * Composer callback that redraws NotificationPermissionBanner with the stored Modifier.
 */
package app.preferences.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsModifierInvoker implements Function2 {
    public final Modifier modifier;

    public SettingsModifierInvoker(Modifier modifier, int unused) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flag value is the constant 1, so only the forced bit is set and nothing from the
        // first call is kept.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationPermissionKt.NotificationPermissionBanner(this.modifier, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
