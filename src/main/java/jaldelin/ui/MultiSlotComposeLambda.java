/*
 * Restart lambda with five untyped slots whose kind picks the composable to re-invoke with the
 * composer passed in. Kind 0 casts the slots to an input state, a FocusManager and three
 * FocusRequesters for CorrectionInputs; kind 1 casts them to a navigation controller, content
 * lambda, home state, home event and StateHolder for SelriRelScreen; every other kind uses them
 * for showDravoVexContent. Casts happen at call time, so a kind that disagrees with the slot
 * contents surfaces as a ClassCastException only when invoked.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import selrirel.async.StateHolder;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import selrirel.ui.SelriRelComposables;

import app.account4.NeighborAddressScreensKt;
import app.address.correction.JaldeLinInputState;
import app.address2.AddressState;
import app.dravovex.state.DravoVexState;
import app.miratec.DravoVexViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiSlotComposeLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;
    public final Object slot5;

    public MultiSlotComposeLambda(Object slot1, Object slot2, Object slot3, Object slot4, Object slot5, int flags, int kind) {
        this.kind = kind;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Kinds 0 and 1 are matched; 2, 5 or -1 all run the DravoVex branch, which reads the
        // Integer argument with intValue while the other two branches only null-check it.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                JaldeLinInputState jaldeLinInputState = (JaldeLinInputState) this.slot1;
                FocusManager focusManager = (FocusManager) this.slot2;
                FocusRequester focusRequester = (FocusRequester) this.slot3;
                FocusRequester focusRequester2 = (FocusRequester) this.slot4;
                FocusRequester focusRequester3 = (FocusRequester) this.slot5;
                // Each branch ORs bit 0 into the shared flags before updateChangedFlags, so a
                // stored 4 is passed on as 5.
                int i = this.flags | 1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(i);
                JaldeLinScreen2.CorrectionInputs(jaldeLinInputState, focusManager, focusRequester, focusRequester2, focusRequester3, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                NavHostController navController2 = (NavHostController) this.slot1;
                Function3 function3 = (Function3) this.slot2;
                SelriRelHomeState selriRelHomeState = (SelriRelHomeState) this.slot3;
                SelriRelHomeEvent selriRelHomeEvent = (SelriRelHomeEvent) this.slot4;
                StateHolder stateHolder = (StateHolder) this.slot5;
                int i2 = this.flags | 1;
                int a = RecomposeScopeImplKt.updateChangedFlags(i2);
                // SelriRelScreen takes the changed mask first and the composer in the middle, so
                // its argument order differs from the slot order: the StateHolder from slot5
                // precedes the controller, and the home event precedes the home state.
                SelriRelComposables.SelriRelScreen(a, stateHolder, navController2, composer2, function3, selriRelHomeEvent, selriRelHomeState);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                // slot1 is cast to NavController here rather than to NavHostController as in kind
                // 1.
                NavController routeController = (NavController) this.slot1;
                DravoVexViewModel dravoVexViewModel = (DravoVexViewModel) this.slot2;
                DravoVexState dravoVexState = (DravoVexState) this.slot3;
                Function3 function32 = (Function3) this.slot4;
                AddressState addressState = (AddressState) this.slot5;
                int i3 = this.flags | 1;
                int a2 = RecomposeScopeImplKt.updateChangedFlags(i3);
                NeighborAddressScreensKt.showDravoVexContent(routeController, dravoVexViewModel, dravoVexState, function32, addressState, composer3, a2);
                return Unit.INSTANCE;
        }
    }
}
