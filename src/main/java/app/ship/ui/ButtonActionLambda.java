/*
 * Holds the mutable state, view model and click callback for one back-navigation composable, so
 * the Compose runtime can call it again later as a Function2 of (Composer, changed flags). Each
 * call passes the captured values to AddressEntryScreens.handleBackNavigation.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.addressbook.viewmodel.ShipPackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonActionLambda implements Function2 {
    public final MutableState modifier;
    public final ShipPackageViewModel validator;
    public final Function0 onClick;
    
    public ButtonActionLambda(MutableState modifier, ShipPackageViewModel validator, Function0 onClick, int i) {
        this.modifier = modifier;
        this.validator = validator;
        this.onClick = onClick;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // Flags come from the fixed value 7 run through updateChangedFlags, so every call gives
        // the callee the same flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        AddressEntryScreens.INSTANCE.handleBackNavigation(modifier, validator, onClick, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
