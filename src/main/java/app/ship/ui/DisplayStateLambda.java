/*
 * Re-invokes the location permission effect with a captured activity result launcher and view
 * model. It keeps the flags stored at construction, so the callee gets the same change information
 * on each replay.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.addressbook.viewmodel.ShipPackageViewModel;
import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DisplayStateLambda implements Function2 {
    public final ManagedActivityResultLauncher uiState;
    public final ShipPackageViewModel validator;
    public final int changedFlags;
    
    public DisplayStateLambda(
            ManagedActivityResultLauncher uiState,
            ShipPackageViewModel validator,
            int changedFlags) {
        this.uiState = uiState;
        this.validator = validator;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // OR-ing with 1 sets the low bit and leaves the other bits alone; for example, stored 6
        // gives 7 before updateChangedFlags rewrites it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AddressEntryScreens.INSTANCE.LocationPermissionEffect(uiState, validator, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
