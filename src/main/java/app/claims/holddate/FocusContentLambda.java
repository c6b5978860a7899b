/*
 * Composable content callback that re-renders the date range fields from two focus requesters, a
 * MutableState, a focus manager and the home state captured at construction. Each call passes the
 * supplied Composer on and ignores the change flags it receives.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;

import app.dallenor.home.DalleNorHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusContentLambda implements Function2 {

    public final FocusRequester firstFocus;

    public final FocusRequester secondFocus;

    public final MutableState mutableState;

    public final FocusManager focusManager;

    public final DalleNorHomeState state;

    /**
     * The two focus requesters are kept in order and forwarded in that order; the final int is not
     * stored.
     */
    public FocusContentLambda(FocusRequester firstFocus, FocusRequester secondFocus, MutableState mutableState, FocusManager focusManager, DalleNorHomeState dalleNorHomeState, int i) {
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
        // Unlike the sibling callbacks, which pass 1, this one passes a fixed 55 through
        // updateChangedFlags, and the flags given in obj2 are ignored.
        ProfileScreens.DateRangeFields(this.firstFocus, this.secondFocus, this.mutableState, this.focusManager, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(55));
        return Unit.INSTANCE;
    }
}
