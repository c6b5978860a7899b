/*
 * Captures the arguments of the change-delivery address screen. When invoked with a composer, it
 * calls showChangeDeliveryAddress with them, plus recomputed changed flags and the stored
 * defaults.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.address2.AddressState;
import app.deliveraddress.DeliverNewAddressState;
import app.deliveraddress.EditDeliverNewAddressUserEvent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgsLambda implements Function2 {

    public final NavHostController navController;
    public final DeliverNewAddressState newAddressState;
    public final EditDeliverNewAddressUserEvent userEvent;
    public final AddressState addressState;
    /**
     * Flags from the creating call. Invoke ORs 1 into them before updateChangedFlags, so 4 becomes
     * 5.
     */
    public final int changed;
    /**
     * Passed to the callee unchanged on every invocation.
     */
    public final int defaults;

    public ArgsLambda(NavHostController navController, DeliverNewAddressState newAddressState, EditDeliverNewAddressUserEvent userEvent, AddressState addressState, int changed, int defaults) {

        this.navController = navController;
        this.newAddressState = newAddressState;
        this.userEvent = userEvent;
        this.addressState = addressState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed and ignored, so it must be a non-null Integer. The flags
        // come from the stored changed value instead.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ChangeDeliveryComposables.showChangeDeliveryAddress(
          navController,
          newAddressState,
          userEvent,
          addressState,
          composer,
          changedFlags,
          defaults);
        return Unit.INSTANCE;
    }
}
