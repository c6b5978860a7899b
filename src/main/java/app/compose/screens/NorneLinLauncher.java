/*
 * Starts the resend-code work. invoke launches a job on the stored scope that calls
 * ResendCodeCoroutineKt.resendCodeCoroutine with the view model and message, then returns Unit
 * right away without waiting for the job.
 */
package app.compose.screens;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.addphonenumber.PinVerificationViewModel;

public final class NorneLinLauncher implements Function0 {

    public final CoroutineScope scope;
    public final PinVerificationViewModel model;
    public final String message;

    public  NorneLinLauncher( CoroutineScope coroutineScope,  PinVerificationViewModel pinVerificationViewModel,  String str) {
        this.scope = coroutineScope;
        this.model = pinVerificationViewModel;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        // Because the fields are final, each launched coroutine uses the model and message
        // captured at construction.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> ResendCodeCoroutineKt.resendCodeCoroutine(this.model, this.message, continuation), 3);
        return Unit.INSTANCE;
    }
}
