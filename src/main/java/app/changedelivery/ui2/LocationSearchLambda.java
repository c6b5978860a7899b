/*
 * Re-runs PickupLocationMenuKt.MoreOptionsDropdown with the captured expansion state and selection
 * callback, using a fixed changed mask of 1.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationSearchLambda
implements Function2 {
    /**
     * Shared by reference, so the dropdown opening or closing updates the same state its caller
     * holds.
     */
    public final MutableState $isExpanded;
    public final Function1 $onOptionSelected;

    public LocationSearchLambda(MutableState isExpanded, Function1 onOptionSelected, int changed) {
        this.$isExpanded = isExpanded;
        this.$onOptionSelected = onOptionSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The constant 1 sets only the force bit, so the menu recomposes on each re-run.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        PickupLocationMenuKt.MoreOptionsDropdown(this.$isExpanded, this.$onOptionSelected, composer, n);
        return Unit.INSTANCE;
    }
}
