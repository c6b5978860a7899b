package app.changedelivery2;

import state.ComposeUtils;

import navigation.HostRouteController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for showAddressEntryRow holding only the nav controller.
 */
public final class ComposableWithContext implements Function2 {

    public final HostRouteController navController;

    public ComposableWithContext(HostRouteController navController, int changed) {

        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // A constant 1 is used because the changed argument is not stored.
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        ChangeDeliveryComposables.showAddressEntryRow(
          this.navController,
          composer,
          changedFlags);
        return Unit.INSTANCE;
    }
}
