package app.claims.holddate;

import compose.ComposeUtils;
import compose.MutableState2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.o_2;

import app.dallenor.home.DalleNorHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes DateRangeFields with the captured focus objects, state and hold state; the int
 * argument is not kept.
 */
public final class FocusContentLambda implements Function2 {

    public final E_2 firstFocus;

    public final E_2 secondFocus;

    public final MutableState2 mutableState;

    public final o_2 focusManager;

    public final DalleNorHomeState state;

    public FocusContentLambda(E_2 firstFocus, E_2 secondFocus, MutableState2 mutableState, o_2 focusManager, DalleNorHomeState dalleNorHomeState, int i) {
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
        this.mutableState = mutableState;
        this.focusManager = focusManager;
        this.state = dalleNorHomeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Passes the fixed changed-flags value 55 instead of a stored one, so every recomposition
        // uses the same flags.
        ProfileScreens.DateRangeFields(this.firstFocus, this.secondFocus, this.mutableState, this.focusManager, this.state, composer, ComposeUtils.changedFlags(55));
        return Unit.INSTANCE;
    }
}
