/*
 * Re-invokes VerifyEmailScreenKtKt.pin2Field with a VerifyEmailViewModel, two FocusRequesters, six
 * InputWrappers and a CoroutineScope captured at construction, plus the composer it receives, then
 * returns Unit. The values are final, so every re-run passes the inputs as they were when this
 * instance was built. The argument order mirrors the constructor's and must stay aligned with the
 * callee's parameters.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerifyEmailInputLambda implements Function2 {
    /**
     * Goes before the view model; inputB to inputF follow the focus requesters.
     */
    public final InputWrapper input;
    public final VerifyEmailViewModel viewModel;
    public final FocusRequester focusA;
    public final FocusRequester focusB;
    public final InputWrapper inputB;
    public final InputWrapper inputC;
    public final InputWrapper inputD;
    public final InputWrapper inputE;
    public final InputWrapper inputF;
    /**
     * Handed through untouched as the last captured argument.
     */
    public final CoroutineScope scope;
    public final int changedFlags;

    public VerifyEmailInputLambda(InputWrapper input, VerifyEmailViewModel viewModel, FocusRequester focusA, FocusRequester focusB, InputWrapper inputB, InputWrapper inputC, InputWrapper inputD, InputWrapper inputE, InputWrapper inputF, CoroutineScope scope, int changedFlags) {
        this.input = input;
        this.viewModel = viewModel;
        this.focusA = focusA;
        this.focusB = focusB;
        this.inputB = inputB;
        this.inputC = inputC;
        this.inputD = inputD;
        this.inputE = inputE;
        this.inputF = inputF;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced before updateChangedFlags adjusts the value, e.g. changedFlags 20
        // becomes 21.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VerifyEmailScreenKtKt.pin2Field(this.input, this.viewModel, this.focusA, focusB, this.inputB, this.inputC, this.inputD, this.inputE, this.inputF, this.scope, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
