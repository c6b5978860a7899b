/*
 * Re-renders the GoogleMap composable from a captured modifier, PickUpLocationState and three
 * callbacks each time it is invoked with a Composer, returning Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.pickup.state.PickUpLocationState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectableWrapper implements Function2 {
    public final Modifier modifier;
    /**
     * The pick-up location state, handed to GoogleMap as its second argument.
     */
    public final PickUpLocationState model;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changed;

    public SelectableWrapper(Modifier modifier, PickUpLocationState model, Function0 onClick, Function1 onSelect, Function0 onDismiss, int changed) {
        this.modifier = modifier;
        this.model = model;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Callbacks are passed in constructor order: onClick, then onSelect, then onDismiss. Bit 0
        // is set on the stored flags, e.g. 2 becomes 3, before updateChangedFlags.
        MapComposables.GoogleMap(this.modifier, this.model, this.onClick, this.onSelect, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
