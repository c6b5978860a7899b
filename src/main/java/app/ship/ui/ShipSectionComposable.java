/*
 * Restartable composable body that re-renders the date selector of AddressEntryScreens from the
 * captured ship package view model and entry view model.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.addressbook.viewmodel.ShipPackageViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipSectionComposable implements Function2 {

    public final EntryFieldViewModel viewModel;
    public final int changedFlags;
    public final ShipPackageViewModel uiState;

    /**
     * uiState comes before viewModel, matching DateSelector's argument order. The changed mask is
     * ORed with 1 before updateChangedFlags, so 8 is sent as 9.
     */
    public ShipSectionComposable(ShipPackageViewModel uiState, EntryFieldViewModel viewModel, int changedFlags) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AddressEntryScreens.INSTANCE.DateSelector(this.uiState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
