/*
 * Restart callback for ExpandIcon. It keeps the selected and enabled flags, the modifier and the
 * changed flags, and on invoke passes them to ExpandIcon in that order. The Composer comes next,
 * then the flags with the lowest bit forced on through updateChangedFlags.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierFlagLambda implements Function2{
    public final boolean selected;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;

    public ModifierFlagLambda(boolean selected, boolean enabled, Modifier modifier, int changed) {
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NotificationComposablesKt.ExpandIcon(this.selected, this.enabled, this.modifier, composer, updated);
        return Unit.INSTANCE;
    }
}
