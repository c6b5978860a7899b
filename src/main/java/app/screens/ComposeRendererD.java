/*
 * Holds two Compose callbacks, chosen by kind. Kind 0 re-runs ChangeDeliveryContent with a
 * NavController, a ChangeDeliveryDateState and a ChangeDeliveryDateEvent. Any other kind re-runs
 * ReviewAndPayContent with a MutableState and two ReviewAndPayInitialUserState values. The same
 * three Object fields are reused for both argument sets, so the caller must supply the types that
 * match the chosen kind.
 */
package app.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.delivery.ChangeDeliveryDateEvent;
import app.delivery.ChangeDeliveryDateState;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.LoginComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRendererD implements Function2 {

    // Selects which of the two composables this instance renders.
    public final int kind;
    /**
     * Holds a NavController for kind 0 and a MutableState otherwise.
     */
    public final Object state;
    /**
     * Holds a ChangeDeliveryDateState for kind 0 and the first ReviewAndPayInitialUserState
     * otherwise.
     */
    public final Object first;
    /**
     * Holds a ChangeDeliveryDateEvent for kind 0 and the second ReviewAndPayInitialUserState
     * otherwise.
     */
    public final Object second;
    /**
     * Both kinds set bit 0 of these flags before calling updateChangedFlags.
     */
    public final int changedFlags;

    public ComposeRendererD(Object state, Object first, Object second, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (kind) {
            case 0: {
                NavController navController = (NavController) state;
                ChangeDeliveryDateState dateState = (ChangeDeliveryDateState) first;
                ChangeDeliveryDateEvent dateEvent = (ChangeDeliveryDateEvent) second;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).intValue();
                // For example, captured flags of 10 reach updateChangedFlags as 11.
                ChangeDeliveryScreenKt.ChangeDeliveryContent(navController, dateState, dateEvent, com2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                MutableState stateVal = (MutableState) state;
                ReviewAndPayInitialUserState initial = (ReviewAndPayInitialUserState) first;
                // Both initial-state values are cast to the same type and passed separately, in
                // the order they were captured.
                ReviewAndPayInitialUserState initial2 = (ReviewAndPayInitialUserState) second;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).getClass();
                // The flags are computed the same way as kind 0.
                LoginComposables.ReviewAndPayContent(stateVal, initial, initial2, com2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
