package app.ship.ui;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.c0_2;
import app.addressbook.viewmodel.PackageShipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for PackagesScreen. The trailing int is not stored.
 */
public final class ScreenStateLambda implements Function2 {
    public final c0_2 state;
    public final PackageShipViewModel validator;
    
    public final int changedFlags;
    
    public ScreenStateLambda(
            c0_2 state,
            PackageShipViewModel validator,
            int changedFlags,
            int i) {
        this.state = state;
        this.validator = validator;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // The stored changedFlags goes as a normal argument, while the restart flags come from the
        // constant 1.
        int updatedFlags = U0_2.a(1);
        PackageScreens.PackagesScreen(state, validator, changedFlags, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
