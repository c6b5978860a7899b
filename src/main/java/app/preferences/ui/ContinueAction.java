/*
 * Decides where the continue button leads from isAlternate, the sign-in state held by the view
 * model and whether preferences were captured. In the alternate path the preferences are written
 * under the "preferences" key of the previous back stack entry before navigating, so the screen
 * below can read them when it is shown again. The other path ignores both preferences and sign-in
 * and opens the create-profile destination.
 */
package app.preferences.ui;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.lifecycle.SavedStateHandle;
import app.sysator.PreferenceViewModel;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callback:
 * <ol>
 *   <li>If {@link #isAlternate} is set and the user is not signed in, invokes
 *       {@link #onDismiss}.</li>
 *   <li>Otherwise, when {@link #isAlternate} is set and preferences are present, stores them in
 *       the previous back stack entry and navigates to the delivery hold screen.</li>
 *   <li>Otherwise navigates to the create-profile screen.</li>
 * </ol>
 */
public final class ContinueAction implements Function0 {

    public final boolean isAlternate;
    public final PreferenceViewModel viewModel;
    public final Function0 onDismiss;
    public final PreferencesDataModel preferences;
    public final NavHostController navigator;
    public final CoroutineScope scope;

    public ContinueAction(boolean isAlternate,
                                      PreferenceViewModel viewModel,
                                      Function0 onDismiss,
                                      PreferencesDataModel preferences,
                                      NavHostController navigator,
                                      CoroutineScope scope) {
        this.isAlternate = isAlternate;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.preferences = preferences;
        this.navigator = navigator;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // Sign-in is checked only when isAlternate is true, since && stops at a false isAlternate;
        // a signed-out user in the alternate flow gets onDismiss and no navigation.
        if (isAlternate && !viewModel.appDataPrefUtil.isLoggedIn()) {
            onDismiss.invoke();
        } else if (isAlternate) {
            PreferencesDataModel preferences = this.preferences;
            // With isAlternate set but no preferences, the click only returns Unit: nothing is
            // stored and no navigation happens.
            if (preferences != null) {
                NavBackStackEntry currentBackStack = this.navigator.getPreviousBackStackEntry();
                if (currentBackStack != null) {
                    SavedStateHandle savedStateHandle = currentBackStack.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // A missing previous entry or saved state handle skips only this store;
                        // navigateToDalleNor below still runs.
                        savedStateHandle.set("preferences", preferences);
                    }
                }
                // The user preference is read from the view model at click time, not at
                // construction, and cast to UserDataPreference.
                PreferenceScreensKt.navigateToDalleNor(
                        this.navigator,
                        (UserDataPreference) this.viewModel.getUserPreferenceRef().getValue(),
                        preferences,
                        this.scope);
            }
        } else {
            // Positional arguments: only the fourth is Boolean.TRUE and the three strings are
            // empty, so check the CreateProfileScreen parameter order before changing any of them.
            this.navigator.navigate(new LoginAndSignUpDestination.CreateProfileScreen(
                            false, false, false, Boolean.TRUE, false, false, "", "", "", false));
        }
        return Unit.INSTANCE;
    }
}
