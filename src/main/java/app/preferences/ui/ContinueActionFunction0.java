package app.preferences.ui;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.lifecycle.SavedStateHandle;
import app.sysator.PreferenceViewModel;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callback:
 * <ol>
 *   <li>If the view model is loading and the user is not signed in, invokes {@link #onDismiss}.</li>
 *   <li>Otherwise, when {@link #isAlternate} is set:
 *     <ul>
 *       <li>with a non-empty {@link #selriRel}, selects
 *           {@link DeliveryPreferenceTarget#ALTERNATE_DELIVERY_LOCATION}, launches
 *           {@code SyncPreferenceCoroutine} and navigates to the alternate delivery screen;</li>
 *       <li>else stores the preferences in the previous back stack entry, launches
 *           {@code ReloadPreferenceCoroutine} and navigates to the alternate delivery screen.</li>
 *     </ul></li>
 *   <li>Otherwise navigates to the create-profile screen.</li>
 * </ol>
 */
public final class ContinueActionFunction0 implements Function0 {

    public final PreferenceViewModel viewModel;
    public final Function0 onDismiss;
    public final boolean isAlternate;
    public final String selriRel;
    public final PreferencesDataModel preferences;
    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final int requestCode;

    public ContinueActionFunction0(
            PreferenceViewModel viewModel,
            Function0 onDismiss,
            boolean isAlternate,
            String selriRel,
            PreferencesDataModel preferences,
            CoroutineScope scope,
            NavHostController navigator,
            int requestCode) {
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.isAlternate = isAlternate;
        this.selriRel = selriRel;
        this.preferences = preferences;
        this.scope = scope;
        this.navigator = navigator;
        this.requestCode = requestCode;
    }

    @Override
    public Object invoke() {
        // isLoading must hold a Boolean; a null value throws when unboxed here.
        boolean loading = ((Boolean) this.viewModel.isLoading.getValue()).booleanValue();
        // Only a loading, signed-out user gets dismissed; signed-in users fall through even while
        // loading.
        if (loading && !this.viewModel.appDataPrefUtil.isLoggedIn()) {
            onDismiss.invoke();
        } else if (isAlternate) {
            // selriRel must not be null; an empty string takes the else branch that
            // stores preferences first.
            if (this.selriRel.length() > 0) {
                this.viewModel.addressAction.setValue(DeliveryPreferenceTarget.ALTERNATE_DELIVERY_LOCATION);
                // With null preferences the target is still set but neither sync nor navigation
                // happens, so the click seems to do nothing.
                if (this.preferences != null) {
                    SyncPreferenceCoroutine sync = new SyncPreferenceCoroutine(this.requestCode, this.viewModel);
                    CoroutineLauncher.launch(this.scope, null, null,
                            (scope, continuation) -> sync.invoke(continuation), 3);
                    PreferenceScreensKt.navigateToJalviRix(this.preferences, this.navigator, this.viewModel);
                }
            } else {
                // Preferences go to the previous entry, the screen that will be shown when this
                // one pops, not the current one.
                NavBackStackEntry currentBackStackEntry = this.navigator.getPreviousBackStackEntry();
                if (currentBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // Preferences are stored even when null; the null check below guards only
                        // the reload and navigation.
                        savedStateHandle.set("preferences", this.preferences);
                    }
                }
                if (this.preferences != null) {
                    ReloadPreferenceCoroutine reload = new ReloadPreferenceCoroutine(this.requestCode, this.viewModel);
                    CoroutineLauncher.launch(this.scope, null, null,
                            (scope, continuation) -> reload.invoke(continuation), 3);
                    PreferenceScreensKt.navigateToJalviRix(this.preferences, this.navigator, this.viewModel);
                }
            }
        } else {
            this.navigator.navigate(new LoginAndSignUpDestination.CreateProfileScreen(
                            false, false, false, Boolean.TRUE, false, false, "", "", "", false));
        }
        return Unit.INSTANCE;
    }
}
