/*
 * Redraws PinVerificationScreenKt.Pin1Field from a Composer callback using the values captured at
 * construction: an input wrapper, the PIN view model, two focus requesters, five more input
 * wrappers, a coroutine scope and an integer flags value. On invoke it forwards them in
 * constructor order with the composer it receives and returns Unit.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.login.pinverification.PinViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class InputFormLambda implements Function2 {
    public final InputWrapper input1;
    public final PinViewModel viewModel;
    /**
     * Only two focus requesters are kept, and they reach Pin1Field as its third and fourth
     * arguments.
     */
    public final FocusRequester focus1;
    public final FocusRequester focus2;
    /**
     * Five more wrappers follow the focus requesters. All six wrappers share one type, so the
     * compiler would not catch a reordering, and their positions must match Pin1Field's
     * parameters.
     */
    public final InputWrapper input2;
    public final InputWrapper input3;
    public final InputWrapper input4;
    public final InputWrapper input5;
    public final InputWrapper input6;
    public final CoroutineScope scope;
    /**
     * Saved flags value. invoke ORs it with 1 before calling updateChangedFlags, so bit 0 is
     * always set in what is passed in; for example, flags 6 becomes 7.
     */
    public final int flags;

    public InputFormLambda(InputWrapper inputWrapper, PinViewModel pinViewModel, FocusRequester focusTarget, FocusRequester focusTarget2, InputWrapper inputWrapper2, InputWrapper inputWrapper3, InputWrapper inputWrapper4, InputWrapper inputWrapper5, InputWrapper inputWrapper6, CoroutineScope coroutineScope, int flags) {
        this.input1 = inputWrapper;
        this.viewModel = pinViewModel;
        this.focus1 = focusTarget;
        this.focus2 = focusTarget2;
        this.input2 = inputWrapper2;
        this.input3 = inputWrapper3;
        this.input4 = inputWrapper4;
        this.input5 = inputWrapper5;
        this.input6 = inputWrapper6;
        this.scope = coroutineScope;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        InputWrapper inputWrapper = this.input1;
        PinViewModel pinViewModel = this.viewModel;
        FocusRequester focusTarget = this.focus1;
        FocusRequester focusTarget2 = this.focus2;
        InputWrapper inputWrapper2 = this.input2;
        InputWrapper inputWrapper3 = this.input3;
        InputWrapper inputWrapper4 = this.input4;
        InputWrapper inputWrapper5 = this.input5;
        InputWrapper inputWrapper6 = this.input6;
        CoroutineScope coroutineScope = this.scope;
        int flags = this.flags;
        PinVerificationScreenKt.Pin1Field(inputWrapper, pinViewModel, focusTarget, focusTarget2, inputWrapper2, inputWrapper3, inputWrapper4, inputWrapper5, inputWrapper6, coroutineScope, composer, RecomposeScopeImplKt.updateChangedFlags(1 | flags));
        return Unit.INSTANCE;
    }
}
