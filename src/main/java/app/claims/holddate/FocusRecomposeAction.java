/*
 * Recomposition lambda that redraws ProfileScreens.EndDateField from a FocusRequester, a
 * FocusManager, home state and a MutableState, followed by the Composer and the stored flags with
 * bit 0 set.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.dallenor.home.DalleNorHomeState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusRecomposeAction implements Function2 {

    public final FocusRequester focusState;

    /**
     * Holds the FocusManager, which is passed second to EndDateField.
     */
    public final FocusManager focusRequester;

    public final int chargeFlag;

    /**
     * Holds a MutableState, passed fourth to EndDateField after modifierState.
     */
    public final MutableState focusManager;

    public final DalleNorHomeState modifierState;

    /**
     * Parameters arrive as requester, manager, home state, MutableState and flags, and invoke
     * passes them on in that same order.
     */
    public FocusRecomposeAction(FocusRequester focusState, FocusManager focusRequester, DalleNorHomeState modifierState, MutableState focusManager, int changedFlags) {
        this.focusState = focusState;
        this.focusRequester = focusRequester;
        this.modifierState = modifierState;
        this.focusManager = focusManager;
        this.chargeFlag = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ProfileScreens.EndDateField(this.focusState, this.focusRequester, this.modifierState, this.focusManager, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.chargeFlag | 1));
        return Unit.INSTANCE;
    }
}
