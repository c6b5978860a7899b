package app.ship.ui;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.m;
import app.addressbook.viewmodel.ShipPackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ShipWebViewEntry. The int constructor argument is ignored.
 */
public final class PageStateLambda implements Function2 {
    public final ShipPackageViewModel validator;
    public final m state;
    
    public PageStateLambda(ShipPackageViewModel validator, m state, int i) {
        this.validator = validator;
        this.state = state;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // A constant 1 is used, not the int given to the constructor.
        int updatedFlags = U0_2.a(1);
        AddressEntryScreens.ShipWebViewEntry(validator, state, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
