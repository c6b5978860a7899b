/*
 * A Compose recomposition callback: it keeps the arguments of one PickUpUpsLocationScreen call
 * and, when the runtime invokes it with a Composer, calls that screen again with the same state
 * holder, content, model, event and NavController.
 */
package app.accesspoint;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeRecomposeLambda implements Function2 {
    public final int changed;
    public final StateHolder state;
    public final Function3 content;
    public final PickUpAtUPSLocationBaseState model;
    public final AccessPointEvent navigator;
    public final NavController navController;

    public ComposeRecomposeLambda(StateHolder stateHolder, Function3 function3, PickUpAtUPSLocationBaseState pickUpAtUPSLocationBaseState, AccessPointEvent accessPointEvent, NavController navControllerBase, int i) {
        this.state = stateHolder;
        this.content = function3;
        this.model = pickUpAtUPSLocationBaseState;
        this.navigator = accessPointEvent;
        this.navController = navControllerBase;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed mask gets bit 0 set before updateChangedFlags adjusts it, so the
        // repeated call never reuses the caller's mask unchanged; the Integer argument is unboxed
        // but not used.
        PickUpUpsLocationScreenKt.PickUpUpsLocationScreen(this.state, this.content, this.model, this.navigator, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
