/*
 * Restartable composable body that re-renders the address book button of AddressEntryScreens for
 * the captured ship package view model. It forwards the captured changed mask with its lowest bit
 * set through updateChangedFlags; for example, 0 is sent as updateChangedFlags(1).
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.addressbook.viewmodel.ShipPackageViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipStateComposable implements Function2 {

    public final ShipPackageViewModel uiState;
    public final int changedFlags;

    public ShipStateComposable(ShipPackageViewModel uiState, int changedFlags) {
        this.uiState = uiState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AddressEntryScreens.INSTANCE.AddressBookButton(this.uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
