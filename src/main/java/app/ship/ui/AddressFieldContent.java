/*
 * Holds the arguments of a text-input composable call. When invoked with a Composer, it calls
 * AddressEntryScreens.TextInputField with the same view model, navigator and label, plus the
 * stored flags with the force bit set.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.ShipPackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressFieldContent implements Function2 {
    public final ShipPackageViewModel viewModel;
    public final NavController navigator;
    public final String label;
    public final int flags;

    public AddressFieldContent(ShipPackageViewModel viewModel, NavController navigator, String label, int flags) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the lowest bit, the force bit, makes the call run instead of skipping. For
        // example, stored flags 6 become 6 | 1 = 7 before updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressEntryScreens.INSTANCE.TextInputField(this.viewModel, this.navigator, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
