/*
 * Hides the leave dialog by setting the view model's showLeaveDialog state to false, then
 * navigates up one destination.
 */
package app.identity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import phoneverify.ProfilePhoneViewModel;

import androidx.navigation.NavHostController;

public final class ResetStateAction implements Function0 {
    public final ProfilePhoneViewModel viewModel;
    public final NavHostController navigator;

    public ResetStateAction(ProfilePhoneViewModel viewModel, NavHostController navController) {
        this.viewModel = viewModel;
        this.navigator = navController;
    }

    public final Object invoke() {
        // The flag is set first, so even if navigateUp throws, the dialog state has already been
        // cleared.
        this.viewModel.getShowLeaveDialog().setValue(false);
        this.navigator.navigateUp();
        return Unit.INSTANCE;
    }
}
