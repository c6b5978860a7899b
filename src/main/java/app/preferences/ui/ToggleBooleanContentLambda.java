/*
 * Holds an enabled flag and a NotificationReminderConfig and, given a Composer, calls
 * PreviewCardKt.PreviewSurface with them.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import enrollment.NotificationReminderConfig;

public final class ToggleBooleanContentLambda implements Function2 {
    public final boolean enabled;
    public final NotificationReminderConfig reminderConfig;

    public ToggleBooleanContentLambda(boolean enabled, NotificationReminderConfig reminderConfig, int flags) {
        this.enabled = enabled;
        this.reminderConfig = reminderConfig;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // No change mask is stored, so the flags are always updateChangedFlags(1), the force bit
        // alone.
        PreviewCardKt.PreviewSurface(this.enabled, this.reminderConfig, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
