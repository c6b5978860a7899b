/*
 * Runs one of three no-argument actions chosen by a stored case number. Case 0 removes an entry
 * from the current back stack entry's saved state and navigates up. Case 1 clears the profile
 * phone number and submits. Any other value builds and returns the request parameters.
 */
package app.changedelivery2;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavHostController;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

import profile.ui.ProfileViewModel;

import request.RequestParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavAction implements Function0 {

    public final int switching_field;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                NavController navController = (NavHostController)target;
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();

                if(entry != null) {
                    SavedStateHandle handle = entry.getSavedStateHandle();
                    if(handle != null) {
                        // The removal happens before navigateUp, while the current entry is still
                        // the one that holds this key. If there is no entry or no handle, the
                        // removal is skipped but navigation still runs.
                        String token = (String)handle.remove("kbqEnrollmentToken?");
                    }
                }

                navController.navigateUp();
                return Unit.INSTANCE;

            case 1:
                ProfileViewModel viewModel = (ProfileViewModel)target;
                // The update comes before submit, so submit runs after the number has been
                // cleared.
                viewModel.updatePhoneNumber("");
                viewModel.submit();
                return Unit.INSTANCE;
            default:
                RequestParams params = (RequestParams)target;
                // This is the only case that returns something other than Unit: whatever build
                // produces.
                return params.build();
        }
    }

    public NavAction(Object target, int switchField) {
        this.switching_field = switchField;
        this.target = target;
    }
}
