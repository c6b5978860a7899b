/*
 * Restart block that re-runs ImportState for the captured edit view model with a constant flag of
 * 1.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportStateLambda implements Function2 {
    public final AddressEditViewModel viewModel;

    public ImportStateLambda(AddressEditViewModel addressEditViewModel, int changed) {
        this.viewModel = addressEditViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Variant 0 of ContentLambda2 makes this same call, so either class can be the restart
        // block for ImportState.
        AddressBookScreenKt2.ImportState(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
