/*
 * Restartable composable body that re-renders the contacts picker button of AddressEntryScreens.
 * It uses the enabled flag, state, address type, navigation controller, coroutine scope and two
 * strings captured at construction.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import app.addressbook.viewmodel.ShipPackageViewModel;
import app.support.AddressType2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipFieldGroupComposable implements Function2 {

    public final boolean enabled;
    public final ShipPackageViewModel uiState;
    public final NavController viewState;
    public final CoroutineScope scope;
    public final String title;
    public final String label;
    public final int changedFlags;
    /**
     * The address type is handed to the picker button alongside the view state; this class does
     * not inspect it.
     */
    public final AddressType2 model;

    /**
     * The constructor's parameter order matches ContactsPickerButton's argument order, so invoke
     * passes the values straight through. changedFlags, which comes last, becomes
     * updateChangedFlags(changedFlags | 1): for example, 2 becomes updateChangedFlags(3).
     */
    public ShipFieldGroupComposable(boolean enabled, ShipPackageViewModel uiState, AddressType2 model, NavController viewState, CoroutineScope scope, String title, String label, int changedFlags) {
        this.enabled = enabled;
        this.uiState = uiState;
        this.model = model;
        this.viewState = viewState;
        this.scope = scope;
        this.title = title;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AddressEntryScreens.INSTANCE.ContactsPickerButton(this.enabled, this.uiState, this.model, this.viewState, this.scope, this.title, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
