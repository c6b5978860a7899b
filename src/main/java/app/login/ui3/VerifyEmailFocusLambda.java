/*
 * Re-invokes VerifyEmailScreenKtKt.pinRow with a VerifyEmailViewModel, six FocusRequesters and a
 * CoroutineScope captured at construction, plus the composer it receives, returning Unit. The six
 * requesters are passed in field order, A to F, so reordering the fields or constructor arguments
 * changes which requester the callee gets in each position.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerifyEmailFocusLambda implements Function2 {
    public final VerifyEmailViewModel viewModel;
    public final FocusRequester focusA;
    public final FocusRequester focusB;
    public final FocusRequester focusC;
    public final FocusRequester focusD;
    public final FocusRequester focusE;
    public final FocusRequester focusF;
    /**
     * Forwarded after the six focus requesters.
     */
    public final CoroutineScope scope;

    public VerifyEmailFocusLambda(VerifyEmailViewModel viewModel, FocusRequester focusA, FocusRequester focusB, FocusRequester focusC, FocusRequester focusD, FocusRequester focusE, FocusRequester focusF, CoroutineScope scope, int flags) {
        this.viewModel = viewModel;
        this.focusA = focusA;
        this.focusB = focusB;
        this.focusC = focusC;
        this.focusD = focusD;
        this.focusE = focusE;
        this.focusF = focusF;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Uses a fixed literal rather than a stored value, so each invocation sends identical
        // flags through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1797553);
        VerifyEmailScreenKtKt.pinRow(this.viewModel,  this.focusA, this.focusB, this.focusC, this.focusD, this.focusE, this.focusF, this.scope, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
