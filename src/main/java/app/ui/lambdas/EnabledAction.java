/*
 * Serves as a Compose content lambda that draws the consent action button with a captured enabled
 * flag and click callback. Invoke takes a Composer and an Integer, passes updateChangedFlags(1) on
 * every call, and returns Unit.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnabledAction implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The parameters arrive in the order changed, onClick, enabled, which is not the order the
     * fields are declared in. Callers must follow this order.
     */
    public EnabledAction(int changed, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        ConsentSettingsComposablesKt.ConsentActionButton(this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
