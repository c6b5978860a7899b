/*
 * Captures the arguments of PinVerificationScreenKt.PinCodeInput and replays them on invoke,
 * taking the Composer from the first argument and ignoring the second. The six InputWrapper
 * fields, two focus requesters, view model and coroutine scope are passed on in a fixed order that
 * must match PinCodeInput's parameter list.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.login.pinverification.PinViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFormLambda2 implements Function2 {
    public final InputWrapper firstInput;
    public final PinViewModel viewModel;
    public final FocusRequester currentFocus;
    public final FocusRequester nextFocus;
    public final InputWrapper secondInput;
    public final InputWrapper thirdInput;
    public final InputWrapper fourthInput;
    public final InputWrapper fifthInput;
    public final InputWrapper sixthInput;
    public final CoroutineScope scope;
    /**
     * These flags are set once when the lambda is built, and invoke reuses them on every call
     * instead of taking fresh ones.
     */
    public final int changed;

    public InputFormLambda2(InputWrapper firstInput, PinViewModel viewModel, FocusRequester currentFocus, FocusRequester nextFocus, InputWrapper secondInput, InputWrapper thirdInput, InputWrapper fourthInput, InputWrapper fifthInput, InputWrapper sixthInput, CoroutineScope scope, int changed) {
        this.firstInput = firstInput;
        this.viewModel = viewModel;
        this.currentFocus = currentFocus;
        this.nextFocus = nextFocus;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.scope = scope;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set before updateChangedFlags, so a stored value of 6 is handed on as
        // updateChangedFlags(7). The field itself stays unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // secondInput through sixthInput come after nextFocus here, so the argument list is not
        // grouped by type.
        PinVerificationScreenKt.PinCodeInput(this.firstInput, this.viewModel, this.currentFocus, this.nextFocus, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.sixthInput, this.scope, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
