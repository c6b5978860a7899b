/*
 * Zero-argument callback whose mode selects what it does with its single target. It finishes an
 * Activity, sends a preference tracking event, clears a selected payment card, or, for any other
 * mode, invokes the target as a Function0.
 */
package app.ui.lambdas;

import android.app.Activity;

import app.lorlelio.LorleLioTracker;

import app.claims2.WelviNixPaymentViewModel;
import app.claims2.PaymentCheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionLambda implements Function0 {
    public final int mode;
    public final Object target;

    public MultiActionLambda(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Activity activity = (Activity) this.target;
                // A null Activity is allowed here and just skips finish, whereas the other modes
                // use the target without a null check.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                ((LorleLioTracker) this.target).sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Yes, please - Uncheck");
                return Unit.INSTANCE;
            case 2:
                ((WelviNixPaymentViewModel) this.target).clearSelectedCard();
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
