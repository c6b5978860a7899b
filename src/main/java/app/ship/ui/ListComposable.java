/*
 * Re-runs AddressEntryScreens.showAccountSelector with three MutableState holders, the
 * ShipPackageViewModel, the navigation host controller, a coroutine scope and an item list. The
 * Composer and a changed mask built from the constant 1 come last.
 */
package app.ship.ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.ShipPackageViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {

    public final MutableState firstState;
    public final CoroutineScope scope;
    public final ShipPackageViewModel addressState;
    public final NavHostController navigator;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final List items;

    /**
     * The constructor takes the three states in first, second, third order and the scope after the
     * controller. Fields are assigned in a different sequence, but each ends up with its matching
     * argument.
     */
    public ListComposable(int i, MutableState firstState, MutableState secondState, MutableState thirdState, ShipPackageViewModel addressState, NavHostController navigator, CoroutineScope scope, List items) {
        this.firstState = firstState;
        this.scope = scope;
        this.addressState = addressState;
        this.navigator = navigator;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.items = items;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        // No mask is stored, so every invocation passes the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The states must stay in first, second, third order. All three are MutableState, so a
        // swap would compile and quietly change which state each slot reads or writes.
        AddressEntryScreens.INSTANCE.showAccountSelector(this.firstState, this.secondState, this.thirdState, this.addressState, this.navigator, this.scope, this.items, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
