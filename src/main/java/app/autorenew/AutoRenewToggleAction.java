package app.autorenew;

import app.membership.autorenewal.AutoRenewalViewModel;

import com.galberio.mobile.android.payment.checkout.model.Payment;

import androidx.compose.runtime.MutableState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the auto-renew toggle. The boolean passed in is unboxed but ignored; the new
 * state is the view model's auto-renew state flipped, not the switch's value.
 */
public final class AutoRenewToggleAction implements Function1 {
    public final AutoRenewalViewModel viewModel;
    public final CoroutineScope scope;

    public AutoRenewToggleAction(AutoRenewalViewModel autoRenewalViewModel, CoroutineScope coroutineScope) {
        this.viewModel = autoRenewalViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        AutoRenewalViewModel autoRenewalViewModel = this.viewModel;
        String cardNumber = ((Payment) autoRenewalViewModel.paymentState.getValue()).getCardNumber();
        MutableState mutableState = this.viewModel.isAutoRenewalEnabled();

        // With no card on file the switch is forced back to enabled and no event is sent, so
        // auto-renew cannot be turned off without a payment card.
        if (cardNumber == null || cardNumber.isEmpty()) {
            this.viewModel.isAutoRenewalEnabled().setValue(Boolean.valueOf(true));
        } else {
            // Flips the auto-renew state first, so the label chosen next reads the flipped value: true
            // gives the "Toggle On" event, false the "Toggle Off" one.
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            AutoRenewEventSender autoRenewEventSender = new AutoRenewEventSender(
                    (((Boolean) mutableState.getValue()).booleanValue() ? "MC Premium - Auto Renew Page  - Toggle On CTA  - Select" : "MC Premium - Auto Renew Page  - Toggle Off CTA  - Select"),
                    autoRenewalViewModel,
                    null
            );
            CoroutineLauncher.launch(this.scope, null, null, autoRenewEventSender, 3);
        }
        return Unit.INSTANCE;
    }
}
