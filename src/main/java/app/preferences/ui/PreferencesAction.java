/*
 * Decides what a preferences tap does, checking the cases in order. While isLoading is true and
 * the user is logged out, it calls onFallback. Otherwise, when enabled and flag are both true, it
 * marks the address action as shipment release and launches a sheet job. When only enabled is
 * true, it stores the preference data on the current back-stack entry and opens authorize
 * enrollment. When enabled is false, it opens create-profile. Each branch returns after its one
 * action.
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

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesAction implements Function0 {
    public final PreferenceViewModel viewModel;
    public final Function0 onFallback;
    public final boolean enabled;
    public final boolean flag;
    public final CoroutineScope scope;
    public final NavController navigator;
    public final PreferencesDataModel prefs;
    public final SheetState sheetState;

    public PreferencesAction(PreferenceViewModel viewModel, Function0 onFallback, boolean enabled, boolean flag, CoroutineScope scope, NavController navigator, PreferencesDataModel prefs, SheetState sheetState) {
        this.viewModel = viewModel;
        this.onFallback = onFallback;
        this.enabled = enabled;
        this.flag = flag;
        this.scope = scope;
        this.navigator = navigator;
        this.prefs = prefs;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        PreferenceViewModel model = viewModel;
        // Unboxing throws if isLoading holds null. When isLoading is false the login check is
        // skipped, so a logged-out user goes on to the enabled checks below.
        if ((Boolean) model.isLoading.getValue()) {
            boolean loggedIn = model.appDataPrefUtil.isLoggedIn();
            if (!loggedIn) {
                onFallback.invoke();
                return Unit.INSTANCE;
            }
        }
        boolean enabledFlag = enabled;
        if (enabledFlag) {
            boolean secure = flag;
            if (secure) {
                DeliveryPreferenceTarget target = DeliveryPreferenceTarget.SHIPMENT_RELEASE;
                // The target is set synchronously, before the coroutine is launched on the scope.
                model.addressAction.setValue(target);
                ResumeCoroutineLambda resume = new ResumeCoroutineLambda(sheetState);
                CoroutineLauncher.launch(scope, null, null, resume, 3);
                return Unit.INSTANCE;
            }
            NavController nav = navigator;
            // The data model goes on the entry being left, under the key preferences, before
            // navigating, so it stays on that entry beneath the new screen. If there is no entry
            // or handle, navigation still happens without it.
            NavBackStackEntry entry = nav.getCurrentBackStackEntry();
            if (entry != null) {
                SavedStateHandle savedStateHandle = entry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("preferences", prefs);
                }
            }
            PreferencesDestination.AuthorizeEnrollmentScreen dest = new PreferencesDestination.AuthorizeEnrollmentScreen();
            nav.navigate(dest);
            return Unit.INSTANCE;
        }
        Boolean launchSignIn = Boolean.TRUE;
        NavController nav2 = navigator;
        // The fourth argument is true; the others are the defaults.
        LoginAndSignUpDestination.CreateProfileScreen dest2 = new LoginAndSignUpDestination.CreateProfileScreen(false, false, false, launchSignIn, false, false, "", "", "", false);
        nav2.navigate(dest2);
        return Unit.INSTANCE;
    }
}
