/*
 * Redraws the requester form from a captured delivery-date change state, four MutableState holders
 * and a focus manager, drawing into the Composer it is invoked with.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.delivery.ChangeDeliveryDateState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeContentLambda implements Function2 {
    public final ChangeDeliveryDateState changeDeliveryDateState;
    /**
     * The four states are held by reference, so the form receives the same state objects on every
     * invoke rather than snapshots of their values.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final FocusManager focusManager;

    public HomeContentLambda(ChangeDeliveryDateState changeDeliveryDateState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, FocusManager focusManager, int changed) {
        this.changeDeliveryDateState = changeDeliveryDateState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        // States go in field order, first to fourth; swapping two would still compile, since all
        // share the MutableState type, but would route values to the wrong form inputs.
        RequesterFormKt.RequesterForm(this.changeDeliveryDateState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.focusManager, composer, updated);
        return Unit.INSTANCE;
    }
}
