/*
 * Renders VerifyEmailScreenKtKt.pin4Field on the supplied Composer. It forwards the email input,
 * the verify-email view model, the email and password focus requesters, the five wrappers w1 to w5
 * and the coroutine scope, all fixed at construction. The stored $changeFlags has bit 0 set before
 * updateChangedFlags, so a stored 8 is passed on as 9.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerifyEmailFormLambda2 implements Function2 {
    public final int $changeFlags;
    public final CoroutineScope $coroutineScope;

    public final FocusRequester emailFocusRequester;
    public final InputWrapper emailInput;
    public final FocusRequester passwordFocusRequester;
    public final InputWrapper w1;
    public final InputWrapper w2;
    public final InputWrapper w3;
    public final InputWrapper w4;
    public final InputWrapper w5;
    public final VerifyEmailViewModel verifyEmailViewModel;

    /**
     * The two FocusRequester parameters are stored as the email requester and then the password
     * requester, which is the order pin4Field receives them; the six InputWrapper parameters are
     * stored as the email input followed by w1 to w5.
     */
    public VerifyEmailFormLambda2(InputWrapper inputWrapper, VerifyEmailViewModel verifyEmailViewModel, FocusRequester focusRequester, FocusRequester focusRequester2, InputWrapper inputWrapper2, InputWrapper inputWrapper3, InputWrapper inputWrapper4, InputWrapper inputWrapper5, InputWrapper inputWrapper6, CoroutineScope coroutineScope, int i) {
        this.emailInput = inputWrapper;
        this.verifyEmailViewModel = verifyEmailViewModel;
        this.emailFocusRequester = focusRequester;
        this.passwordFocusRequester = focusRequester2;
        this.w1 = inputWrapper2;
        this.w2 = inputWrapper3;
        this.w3 = inputWrapper4;
        this.w4 = inputWrapper5;
        this.w5 = inputWrapper6;
        this.$coroutineScope = coroutineScope;
        this.$changeFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The same five wrapper instances reach the field on every invoke, since each is held in a
        // final field.
        VerifyEmailScreenKtKt.pin4Field(this.emailInput, this.verifyEmailViewModel, this.emailFocusRequester, this.passwordFocusRequester, this.w1, this.w2, this.w3, this.w4, this.w5, this.$coroutineScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changeFlags | 1));
        return Unit.INSTANCE;
    }
}
