/*
 * Wraps a call to the second street-line field composable, passing the captured view model through
 * a Compose-style Function2.
 */
package app.addressbook2;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelComposable implements Function2 {
    public final AddressEditViewModel viewModel;

    public ViewModelComposable(AddressEditViewModel addressEditViewModel, int i) {
        this.viewModel = addressEditViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always derived from 1, so the caller's changed value is ignored and bit 0,
        // the force flag, is set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookScreenKt.StreetTwoField(this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
