/*
 * Restartable composable body that re-renders an entry input field of AddressEntryScreens with the
 * captured view model, navigation controller and text. The changed mask is ORed with 1 before
 * updateChangedFlags.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.addressbook.viewmodel.ShipPackageViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipTextComposable implements Function2 {

    public final ShipPackageViewModel uiState;
    public final NavController viewState;
    /**
     * The text is forwarded as is on each restart, so the field re-renders with the text captured
     * when this object was built.
     */
    public final String text;
    public final int changedFlags;

    public ShipTextComposable(ShipPackageViewModel uiState, NavController viewState, String text, int changedFlags) {
        this.uiState = uiState;
        this.viewState = viewState;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AddressEntryScreens.INSTANCE.EntryInputField(this.uiState, this.viewState, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
