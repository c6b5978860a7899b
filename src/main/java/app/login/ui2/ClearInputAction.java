/*
 * Clears the phone number in the view model and then submits it, as a no-argument callback that
 * returns Kotlin's Unit.
 */
package app.login.ui2;

import profile.ui.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearInputAction implements Function0 {
    public final ProfileViewModel viewModel;

    public ClearInputAction(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The number is emptied first so that submit sees the empty value.
        this.viewModel.updatePhoneNumber("");
        this.viewModel.submit();
        return Unit.INSTANCE;
    }
}
