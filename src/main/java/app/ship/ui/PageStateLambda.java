/*
 * Re-runs the ship web view entry with the captured package view model and navigation controller.
 * It casts the Composer and passes flags built from 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.addressbook.viewmodel.ShipPackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageStateLambda implements Function2 {
    public final ShipPackageViewModel validator;
    public final NavController state;
    
    public PageStateLambda(ShipPackageViewModel validator, NavController state, int i) {
        this.validator = validator;
        this.state = state;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The stored NavController is cast to NavHostController, so the creator must supply a
        // NavHostController or this throws ClassCastException.
        AddressEntryScreens.INSTANCE.ShipWebViewEntry(validator, (NavHostController) state, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
