/*
 * Keeps the eight inputs of VerifyEmailScreenKt.ResendEmailSection and passes them unchanged, with
 * a new Composer, each time it is invoked. These include a Modifier, the view model, a
 * CoroutineScope, a ResendEmailVerificationState and an onResend callback. verificationState is
 * fixed at construction, so showing a newer state needs a new instance.
 */
package app.signup3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.emailverification.EmailVerificationViewModel;

import com.galberio.mobile.android.login.userlogin.repository.ResendEmailVerificationState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ResendVerificationComposeLambda implements Function2 {
    public final Modifier modifier;
    public final EmailVerificationViewModel viewModelState;
    public final CoroutineScope coroutineScope;
    public final ResendEmailVerificationState verificationState;
    /**
     * Three-argument callback handed through to ResendEmailSection; this class never calls it
     * itself.
     */
    public final Function3 onResend;
    public final Context context;
    public final String email;
    public final String message;

    public ResendVerificationComposeLambda(Modifier modifier, EmailVerificationViewModel emailVerificationViewModel, CoroutineScope coroutineScope, ResendEmailVerificationState resendEmailVerificationState, Function3 onResend, Context context, String email, String message, int i) {
        this.modifier = modifier;
        this.viewModelState = emailVerificationViewModel;
        this.coroutineScope = coroutineScope;
        this.verificationState = resendEmailVerificationState;
        this.onResend = onResend;
        this.context = context;
        this.email = email;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Arguments follow constructor order with email before message. Both are Strings, so a
        // swap would still compile. The changed value is only unboxed, and a constant is given to
        // updateChangedFlags.
        VerifyEmailScreenKt.ResendEmailSection(this.modifier, this.viewModelState, this.coroutineScope, this.verificationState, this.onResend, this.context, this.email, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
