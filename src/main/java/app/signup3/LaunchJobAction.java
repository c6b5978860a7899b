/*
 * Callback that starts sign-in work. On each call it hands a new SignInLambda, built from the
 * EmailVerificationViewModel and the two stored strings, to CoroutineLauncher.launch in the
 * captured CoroutineScope, then returns Unit.
 */
package app.signup3;

import app.emailverification.EmailVerificationViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchJobAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final EmailVerificationViewModel viewModelState;
    public final String firstValue;
    public final String secondValue;

    public LaunchJobAction(CoroutineScope coroutineScope, EmailVerificationViewModel emailVerificationViewModel, String firstValue, String secondValue) {
        this.coroutineScope = coroutineScope;
        this.viewModelState = emailVerificationViewModel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.coroutineScope;
        // A fresh SignInLambda is built on every call, so repeated calls launch separate blocks.
        // firstValue and secondValue are passed in that order.
        CoroutineLauncher.launch(coroutineScope, null, null, new SignInLambda(this.viewModelState, this.firstValue, this.secondValue), 3);
        return Unit.INSTANCE;
    }
}
