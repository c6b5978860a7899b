/*
 * Zero-argument callback holding one target object and a mode, which decides both how the target
 * is cast and what is done with it. The five cases close and confirm an agreement toggle, send a
 * preference tracking event, call a wrapped Function0, reset payment charge state, or reset a
 * sign-up form.
 */
package app.ui.lambdas;

import app.lorlelio.LorleLioTracker;

import app.settings.ToggleState;

import app.claims2.WelviNixPaymentViewModel;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionCallbackLambda implements Function0 {
    public final int mode;
    public final Object target;

    public MultiActionCallbackLambda(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The dialog is hidden before the agreement is marked confirmed, and both are
                // MutableState writes on the same ToggleState.
                ToggleState toggleState = (ToggleState) this.target;
                toggleState.getAgreementDialogVisible().setValue(Boolean.FALSE);
                toggleState.getAgreementConfirmed().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((LorleLioTracker) this.target).sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Edit CTA");
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 3:
                WelviNixPaymentViewModel.Companion.resetChargeState((WelviNixPaymentViewModel) this.target);
                return Unit.INSTANCE;
            // Mode 4, or any other value not matched above, resets the sign-up form.
            default:
                ((SignUpViewModel) this.target).resetForm();
                return Unit.INSTANCE;
        }
    }
}
