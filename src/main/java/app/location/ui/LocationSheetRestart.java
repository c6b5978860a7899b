/*
 * Re-invokes LocationSheet when Compose restarts its recompose scope. It passes the captured
 * selection value, sheet state, view model and three callbacks: dismiss, show filters and show
 * list.
 */
package app.location.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import app.pickup2.PickUpUpsLocationViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LocationSheetRestart implements Function2 {
    public final int selection;
    public final SheetState sheetState;
    public final PickUpUpsLocationViewModel viewModel;
    public final Function0 onDismiss;
    public final Function0 onShowFilters;
    public final Function0 onShowList;
    public final int changed;

    public LocationSheetRestart(int selection, SheetState sheetState, PickUpUpsLocationViewModel viewModel, Function0 onDismiss,
            Function0 onShowFilters, Function0 onShowList, int changed) {
        this.selection = selection;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onShowFilters = onShowFilters;
        this.onShowList = onShowList;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The force bit is OR-ed into the saved flags, so even a changed value of 0 yields a
        // forced restart through updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The three callbacks all have type Function0, so their order here must match
        // LocationSheet's parameters; the compiler will not catch a swap.
        LocationScreenCoreKt.LocationSheet(this.selection, sheetState, viewModel, onDismiss, onShowFilters, onShowList, composer, flags);
        return Unit.INSTANCE;
    }
}
