/*
 * A click action for the preferences flow that decides where to send the user. If the view model
 * is still loading and the user is not logged in, it calls onLoginRequired and does nothing else.
 * Otherwise, a user without a profile goes to profile creation. A user with a profile either has
 * the security code sheet driven through a coroutine, or goes to the security gate code screen
 * with the preferences data stored on the current back stack entry.
 */
package app.preferences.ui;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import com.galberio.mobile.android.navigation.destination.PreferencesDestination;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.PreferenceViewModel;

import androidx.compose.material3.SheetState;
import androidx.lifecycle.SavedStateHandle;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public final class LoginGateAction implements Function0 {

    public final PreferenceViewModel preferenceViewModel;

    public final Function0 onLoginRequired;

    public final boolean hasProfile;

    public final boolean showSecurityCodeSheet;

    public final CoroutineScope scope;

    public final NavController navController;

    public final PreferencesDataModel preferencesDataModel;

    public final String screenArgument;

    public final SheetState dialogState;

    public LoginGateAction(PreferenceViewModel preferenceViewModel, Function0 onLoginRequired, boolean hasProfile, boolean showSecurityCodeSheet, CoroutineScope scope, NavController navController, PreferencesDataModel preferencesDataModel, String screenArgument, SheetState dialogState) {
        this.preferenceViewModel = preferenceViewModel;
        this.onLoginRequired = onLoginRequired;
        this.hasProfile = hasProfile;
        this.showSecurityCodeSheet = showSecurityCodeSheet;
        this.scope = scope;
        this.navController = navController;
        this.preferencesDataModel = preferencesDataModel;
        this.screenArgument = screenArgument;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        PreferenceViewModel preferenceViewModel = this.preferenceViewModel;
        // The condition is to proceed unless loading is true and isLoggedIn is false. So loading
        // false always proceeds, and loading true with a logged-in user also proceeds.
        if (!((Boolean) preferenceViewModel.isLoading.getValue()).booleanValue() || preferenceViewModel.appDataPrefUtil.isLoggedIn()) {
            boolean hasProfile = this.hasProfile;
            NavController navController = this.navController;
            if (hasProfile) {
                if (this.showSecurityCodeSheet) {
                    // The address action is set before the coroutine is launched, so it already
                    // holds SECURITY_CODE when the sheet-state coroutine starts.
                    preferenceViewModel.addressAction.setValue(DeliveryPreferenceTarget.SECURITY_CODE);
                    CoroutineScope coroutineScope = this.scope;
                    AwaitStateCoroutine awaitStateCoroutine = new AwaitStateCoroutine(this.dialogState);
                    // launch returns right away; the sheet state is handled later by the
                    // coroutine, not within this call.
                    CoroutineLauncher.launch(coroutineScope, null, null, awaitStateCoroutine, 3);
                } else {
                    NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
                    if (currentBackStackEntry != null) {
                        SavedStateHandle savedState = currentBackStackEntry.getSavedStateHandle();
                        if (savedState != null) {
                            // Stored under the key "preferences" on the current entry before
                            // navigate is called. If there is no current entry or no saved state,
                            // navigation still happens without the data.
                            savedState.set("preferences", this.preferencesDataModel);
                        }
                    }
                    navController.navigate(new PreferencesDestination.SecurityGateCodeScreen(this.screenArgument));
                }
            } else {
                // Profile creation opens with only the fourth argument set to Boolean.TRUE, the
                // other flags false and the three text arguments empty.
                navController.navigate(new LoginAndSignUpDestination.CreateProfileScreen(false, false, false, Boolean.TRUE, false, false, "", "", "", false));
            }
        } else {
            this.onLoginRequired.invoke();
        }
        return Unit.INSTANCE;
    }
}
