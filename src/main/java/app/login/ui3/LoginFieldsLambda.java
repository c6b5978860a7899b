/*
 * Adapts LoginScreens.pinField4 to a two-argument function over a Composer. The constructor
 * captures five input wrappers, the PIN recovery state, two focus requesters, a coroutine scope
 * and the caller's changed bits, and invoke forwards them in constructor order with the Composer.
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

public final class LoginFieldsLambda implements Function2 {
    /**
     * The email wrapper comes before the state, and the four other wrappers come after the focus
     * requesters, matching the order in which pinField4 receives them.
     */
    public final InputWrapper emailInput;
    public final PinRecoveryViewModel state;
    public final FocusRequester emailFocus;
    public final FocusRequester passwordFocus;
    public final InputWrapper nameInput;
    public final InputWrapper surnameInput;
    public final InputWrapper phoneInput;
    public final InputWrapper addressInput;
    public final InputWrapper zipInput;
    public final CoroutineScope scope;
    public final int changed;

    public LoginFieldsLambda(InputWrapper emailInput, PinRecoveryViewModel state, FocusRequester emailFocus, FocusRequester passwordFocus,
            InputWrapper nameInput, InputWrapper surnameInput, InputWrapper phoneInput, InputWrapper addressInput,
            InputWrapper zipInput, CoroutineScope scope, int changed) {
        this.emailInput = emailInput;
        this.state = state;
        this.emailFocus = emailFocus;
        this.passwordFocus = passwordFocus;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.zipInput = zipInput;
        this.scope = scope;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // Flags are 1 OR the stored bits: changed 0 gives 1, and changed 8 gives 9.
        LoginScreens.pinField4(emailInput, state, emailFocus, passwordFocus, nameInput, surnameInput, phoneInput, addressInput, zipInput, scope, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
        return Unit.INSTANCE;
    }
}
