/*
 * Renders the status row of AddressEntryScreens for a captured ship package view model each time
 * Compose calls it with a composer.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.ShipPackageViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VariantComposable implements Function2 {
    public final ShipPackageViewModel state;

    public VariantComposable(ShipPackageViewModel state, int unusedFlags) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Called through the INSTANCE singleton; the flags are always updateChangedFlags(1),
        // whatever changedObj holds.
        AddressEntryScreens.INSTANCE.StatusRow(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
