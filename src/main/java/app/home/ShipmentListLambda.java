/*
 * Composable content callback that renders ToMeShipmentsScreen.ShipmentCard from ten captured
 * values: shipment data, a nav controller, a list, two mutable states, a context, a composable
 * slot, the home view model, an action callback and a coroutine scope. Field names do not match
 * contents: repository holds the nav controller and onSelect holds the home view model.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.galberio.mobile.android.tracking.home.model.ToMeShipments;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShipmentListLambda implements Function2 {
    public final Context context;
    public final MutableState expandedState;
    public final ToMeShipments shipments;
    public final HomeViewModel onSelect;
    public final List items;
    public final CoroutineScope scope;
    public final NavHostController repository;
    public final MutableState selectedState;
    public final Function3 slot;
    public final Function2 onAction;

    /**
     * The changed argument is not stored. Parameters are kept in the order ShipmentCard takes
     * them. selectedState comes before expandedState, and a swap between the two still compiles.
     */
    public ShipmentListLambda(ToMeShipments toMeShipments, NavHostController navController, List list, MutableState selectedState, MutableState expandedState, Context context, Function3 function3, HomeViewModel onSelect, Function2 function2, CoroutineScope coroutineScope, int changed) {
        this.shipments = toMeShipments;
        this.repository = navController;
        this.items = list;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.context = context;
        this.slot = function3;
        this.onSelect = onSelect;
        this.onAction = function2;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The flags are built from the constant 1 because no changed value is kept, and the
        // caller's value is ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ToMeShipmentsScreen.ShipmentCard(this.shipments, this.repository, this.items, this.selectedState, this.expandedState, this.context, this.slot, this.onSelect, this.onAction, this.scope, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
