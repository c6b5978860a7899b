/*
 * Re-runs DropLocationScreenKt.directionButton with the modifier, click handler, enabled flag and
 * changed flags captured at construction, using whatever composer is passed to invoke.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public ModifiedContentLambda(int changed, Modifier modifier, Function0 onClick, boolean enabled) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer currentComposer = (Composer) composer;
        ((Integer) obj).intValue();
        // The second argument must be an Integer and its value is unused; bit 0 is set on the
        // captured flags before updateChangedFlags adjusts them for this new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onClick = this.onClick;
        DropLocationScreenKt.directionButton(updateChangedFlags, currentComposer, this.modifier, onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
