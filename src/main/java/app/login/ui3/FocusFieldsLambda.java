/*
 * Adapts LoginScreens.PinInputRow to a two-argument function over a Composer. It stores the PIN
 * recovery state, six focus requesters and a coroutine scope, and invoke passes them in
 * constructor order. The first requester goes to the row's first slot, the second to the second
 * slot, and so on.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.userlogin.flow.PinRecoveryViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusFieldsLambda implements Function2 {
    public final PinRecoveryViewModel state;
    public final FocusRequester firstFocus;
    public final FocusRequester secondFocus;
    public final FocusRequester thirdFocus;
    public final FocusRequester fourthFocus;
    public final FocusRequester fifthFocus;
    public final FocusRequester sixthFocus;
    public final CoroutineScope scope;

    public FocusFieldsLambda(PinRecoveryViewModel state, FocusRequester firstFocus, FocusRequester secondFocus, FocusRequester thirdFocus,
            FocusRequester fourthFocus, FocusRequester fifthFocus, FocusRequester sixthFocus, CoroutineScope scope, int changed) {
        this.state = state;
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
        this.thirdFocus = thirdFocus;
        this.fourthFocus = fourthFocus;
        this.fifthFocus = fifthFocus;
        this.sixthFocus = sixthFocus;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // The flag constant here is 1797553 rather than the 1 used by most sibling wrappers. It
        // goes through updateChangedFlags unchanged on every call, so requesters given out of
        // field order reach the wrong slots.
        LoginScreens.PinInputRow(state, firstFocus, secondFocus, thirdFocus, fourthFocus, fifthFocus, sixthFocus, scope, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1797553));
        return Unit.INSTANCE;
    }
}
