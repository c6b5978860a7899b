/*
 * Re-runs AddressEntryScreens.showFromToFields on its singleton instance, forwarding the captured
 * navigation controller, ShipPackageViewModel, state, label, placeholder text and coroutine scope.
 * Unlike most of its siblings, it stores no flag mask.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.ShipPackageViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressFormComposable implements Function2 {

    public final NavHostController navigator;
    public final ShipPackageViewModel addressState;
    public final MutableState state;
    public final String label;
    public final String placeholder;
    public final CoroutineScope scope;

    /**
     * Only the first six arguments are stored. The label and placeholder strings are passed
     * through unchanged.
     */
    public AddressFormComposable(NavHostController navigator, ShipPackageViewModel addressState, MutableState state, String label, String placeholder, CoroutineScope scope, int i) {
        this.navigator = navigator;
        this.addressState = addressState;
        this.state = state;
        this.label = label;
        this.placeholder = placeholder;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        // The mask comes from the fixed constant 385, not from a captured value, so every
        // invocation passes the same changed flags whatever the caller's mask was.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        // The Composer and mask come last, after the six captured values in constructor order.
        AddressEntryScreens.INSTANCE.showFromToFields(this.navigator, this.addressState, this.state, this.label, this.placeholder, this.scope, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
