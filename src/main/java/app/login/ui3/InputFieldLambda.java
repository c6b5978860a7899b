/*
 * Adapts LoginScreens.pinField6 to a two-argument function. It holds one input wrapper, the PIN
 * recovery state, a focus requester, a coroutine scope and the caller's changed bits, and renders
 * the field with them and the Composer given to invoke.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.userlogin.flow.PinRecoveryViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final InputWrapper input;
    public final PinRecoveryViewModel state;
    public final FocusRequester focusRequester;
    public final CoroutineScope scope;
    public final int changed;

    public InputFieldLambda(InputWrapper input, PinRecoveryViewModel state, FocusRequester focusRequester, CoroutineScope scope,
            int changed) {
        this.input = input;
        this.state = state;
        this.focusRequester = focusRequester;
        this.scope = scope;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // The stored bits are OR-ed with 1 before updateChangedFlags; for example, changed 6 gives
        // 7, and changed 1 stays 1.
        LoginScreens.pinField6(input, state, focusRequester, scope, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
        return Unit.INSTANCE;
    }
}
