/*
 * Redraws ReturnScreenKt.ReturnItemRow with a navigation controller, shipment, in-store activity
 * and action callback captured at construction. The stored changed flags get their lowest bit set
 * before updateChangedFlags, so 0 becomes 1. The Integer that Compose passes is only unboxed, so
 * null throws NullPointerException.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import instore.model.InStoreActivityModel;
import instore.model.ShipmentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class MapContentInvoker implements Function2 {
    public final NavHostController navController;
    public final ShipmentModel shipment;
    public final InStoreActivityModel activity;
    /**
     * Handed to the row as is and never called by invoke itself.
     */
    public final Function0 onAction;
    /**
     * The original flags, reused on every call instead of the ones Compose passes in.
     */
    public final int changed;

    public MapContentInvoker(NavHostController navController, ShipmentModel shipment, InStoreActivityModel activity, Function0 onAction, int changed) {
        this.navController = navController;
        this.shipment = shipment;
        this.activity = activity;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReturnScreenKt.ReturnItemRow(this.navController, this.shipment, this.activity, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
