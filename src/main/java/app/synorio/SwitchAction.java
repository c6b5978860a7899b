/*
 * Runs one of two fixed view-model actions, chosen by the integer given at construction. A value
 * of 0 marks a DeliveryInstructionsViewModel as submitting. Any other value clears the full name
 * on a SignUpViewModel. The target must be of the type its switch value expects, or the cast
 * throws.
 */
package app.synorio;

import androidx.lifecycle.ViewModel;

import app.sysator.DeliveryInstructionsViewModel;
import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    public final int switching;
    public final ViewModel target;

    public SwitchAction(final ViewModel target, final int switching) {
        this.switching = switching;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any value other than 0, including negative ones, takes the default branch.
        switch (switching) {
            case 0:
                ((DeliveryInstructionsViewModel) target).setSubmitting(true);
                return Unit.INSTANCE;
            default:
                ((SignUpViewModel) target).onFullNameChanged("");
                return Unit.INSTANCE;
        }
    }
}
