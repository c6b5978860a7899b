/*
 * Renders QuickActionItemKt.QuickActionItem with a stored Modifier, QuickActionData and
 * QuickActionHandler whenever Compose invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentHost implements Function2 {
    public final Modifier modifier;
    public final QuickActionData state;
    public final QuickActionHandler callbacks;

    public ModifiedContentHost(Modifier modifier, QuickActionData state, QuickActionHandler callbacks, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Only a cast check is applied to the second argument, so null or a non-Integer throws
        // before QuickActionItem runs.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 0 | 1 is 1; the mask is fixed across calls.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(0 | 1);
        QuickActionItemKt.QuickActionItem(this.modifier, this.state, this.callbacks, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
