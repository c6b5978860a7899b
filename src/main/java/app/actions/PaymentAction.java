/*
 * Picks a no-argument action by kind. Kind 0 reads the current payment from
 * WelviNixSubmitter.paymentState and launches TempAccountRequestCoroutine with it in the view
 * model scope. Any other kind passes an empty string to a RequesterInfoField's value-entered
 * callback. Each branch casts target to the type it needs.
 */
package app.actions;

import androidx.lifecycle.ViewModelKt;

import app.address.model2.RequesterInfoField;
import app.ui.callbacks.WelviNixSubmitter;
import app.ui.callbacks.TempAccountRequestCoroutine;

import com.galberio.mobile.android.payment.checkout.model.Payment;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentAction implements Function0 {
    public final int kind;
    public final Object target;

    public PaymentAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default -> {
                ((RequesterInfoField) this.target).getOnValueEntered().invoke("");
                return Unit.INSTANCE;
            }
            case 0 -> {
                final WelviNixSubmitter welviNixSubmitter = (WelviNixSubmitter) this.target;
                // The payment is read when the action runs, so the coroutine gets the object held
                // at that moment even if paymentState is later set to another value.
                final Payment payment = (Payment) welviNixSubmitter.paymentState.getValue();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(welviNixSubmitter), null, null, new TempAccountRequestCoroutine(welviNixSubmitter, payment), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
