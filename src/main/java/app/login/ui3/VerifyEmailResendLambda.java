/*
 * Re-invokes VerifyEmailScreenKtKt.resendEmailSection with a Modifier, VerifyEmailViewModel,
 * CoroutineScope, ResendEmailVerificationState, a three-argument callback and two strings captured
 * at construction, plus the composer it receives, returning Unit. The resend state is captured
 * once, so a re-run shows the state held when this instance was built rather than any later one.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.login.userlogin.repository.ResendEmailVerificationState;
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VerifyEmailResendLambda implements Function2 {
    public final Modifier modifier;
    public final VerifyEmailViewModel viewModel;
    public final CoroutineScope scope;
    public final ResendEmailVerificationState resendState;
    /**
     * Passed on without being called here.
     */
    public final Function3 onResend;
    public final String email;
    public final String message;

    public VerifyEmailResendLambda(Modifier modifier, VerifyEmailViewModel viewModel, CoroutineScope scope, ResendEmailVerificationState resendState, Function3 onResend, String email, String message, int changedFlags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.scope = scope;
        this.resendState = resendState;
        this.onResend = onResend;
        this.email = email;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the fixed literal 7, not from a stored value, so each invocation
        // passes the same result.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        VerifyEmailScreenKtKt.resendEmailSection(this.modifier, this.viewModel, this.scope, this.resendState, this.onResend, this.email, this.message, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
