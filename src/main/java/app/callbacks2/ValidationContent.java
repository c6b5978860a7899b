/*
 * Compose content lambda that calls PhoneEnrollmentScreens.showPhoneHelpText with the captured
 * phone view model and the Composer it receives. The Integer argument is only checked for null.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import membership.emailedit.PhoneNumberViewModel;

public final class ValidationContent implements Function2 {
    public final PhoneNumberViewModel viewModel;

    /**
     * The trailing int argument is dropped; only the view model is kept.
     */
    public ValidationContent(PhoneNumberViewModel phoneNumberViewModel, int i) {
        this.viewModel = phoneNumberViewModel;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags are fixed at updateChangedFlags(1) and do not depend on the caller's Integer.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PhoneEnrollmentScreens.showPhoneHelpText(this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
