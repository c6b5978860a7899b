/*
 * Composable content callback that re-renders the phone input fields from the state captured at
 * construction: three MutableStates, a focus manager, a text value and the home state. Each call
 * forwards the supplied Composer and ignores the incoming change flags.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import app.dallenor.home.DalleNorHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldContentLambda implements Function2 {

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final FocusManager focusManager;

    public final String text;

    public final DalleNorHomeState state;

    /**
     * The three states are forwarded in constructor order, so argument order here decides which
     * state PhoneInputFields receives in each position; the final int is not stored.
     */
    public FieldContentLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, FocusManager focusManager, String str, DalleNorHomeState dalleNorHomeState, int i) {
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.focusManager = focusManager;
        this.text = str;
        this.state = dalleNorHomeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Uses updateChangedFlags(1) on every call instead of the flags received in obj2.
        ProfileScreens.PhoneInputFields(this.firstState, this.secondState, this.thirdState, this.focusManager, this.text, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
