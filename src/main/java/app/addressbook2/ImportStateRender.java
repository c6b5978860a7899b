/*
 * Restart block that re-runs ImportStateContent, not ImportState, for the captured edit view
 * model, forcing the restart with a flag of 1.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportStateRender implements Function2 {
    public final AddressEditViewModel viewModel;

    public ImportStateRender(AddressEditViewModel addressEditViewModel, int changed) {
        this.viewModel = addressEditViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Its body is the same as ImportStateRenderAlt's, so either class restarts this
        // composable.
        AddressBookScreenKt2.ImportStateContent(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
