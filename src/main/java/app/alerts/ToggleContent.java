/*
 * Keeps one boolean and renders TextNotificationsScreenKt.NotificationsFooter with it whenever
 * Compose invokes the callback.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {

    public final boolean checked;

    public ToggleContent(boolean checked, int i) {
        this.checked = checked;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The boolean is fixed per instance, and flags come only from the constant 1.
        TextNotificationsScreenKt.NotificationsFooter(this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
