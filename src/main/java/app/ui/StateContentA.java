/*
 * Renders ComposeElementsKt.ItemRow for a stored ComposeLabel with a captured changed mask
 * whenever Compose invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.state.ComposeLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentA implements Function2 {
    public final ComposeLabel state;
    public final int changed;

    public StateContentA(ComposeLabel state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Sets the lowest bit of the captured mask, e.g. 4 becomes 5, before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeElementsKt.ItemRow(this.state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
