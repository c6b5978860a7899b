/*
 * No-argument callback whose variant chooses between resetting the phone-number input and
 * returning a new FocusEvent built from the target's p field. Variant 0 returns Unit; the default
 * returns the event.
 */
package app.identity;

import app.focus.FocusEvent;
import androidx.compose.foundation.t0_2;
import phoneverify.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedAction implements Function0 {

    // Selects which action body runs in invoke()
    public final int variant;

    public final Object target;

    public ScopedAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PhoneNumberViewModel phoneNumberViewModel = (PhoneNumberViewModel) this.target;
                // The input is reset before country-code observation starts.
                phoneNumberViewModel.updateInput("");
                phoneNumberViewModel.observeCountryCodeEvents();
                return Unit.INSTANCE;
            default:
                return new FocusEvent(((t0_2) this.target).p);
        }
    }
}
