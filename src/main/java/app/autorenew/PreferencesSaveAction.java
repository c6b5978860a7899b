package app.autorenew;

import androidx.lifecycle.SavedStateHandle;

import app.membership.autorenewal.AutoRenewalViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

/**
 * Back or cancel action: saves the preferences into the previous entry's saved state, starts
 * tracking, then pops the back stack.
 */
public final class PreferencesSaveAction implements Function0 {
    /**
     * The current entry's stored "preferences" value is removed first. The held preferences are
     * then written to the previous entry's saved state, a back-or-cancel tracking coroutine is
     * started in the held scope, and only after that is the stack popped. Both entries are looked
     * up before popBackStack, because after the pop the previous entry becomes the current one.
     */
    public final NavController navController;
    public final PreferencesDataModel preferences;
    public final CoroutineScope scope;
    public final AutoRenewalViewModel viewModel;

    public PreferencesSaveAction(
            NavController navController,
            PreferencesDataModel preferencesDataModel,
            CoroutineScope coroutineScope,
            AutoRenewalViewModel autoRenewalViewModel
    ) {
        this.navController = navController;
        this.preferences = preferencesDataModel;
        this.scope = coroutineScope;
        this.viewModel = autoRenewalViewModel;
    }

    @Override
    public final Object invoke() {
        NavController navController2 = this.navController;
        NavBackStackEntry currentBackStackEntry = navController2.getCurrentBackStackEntry();
        Object obj = null;
        // With no current entry or no handle, the removal is skipped and the method carries on.
        if (currentBackStackEntry != null) {
            SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // The stored value is read but not used.
                obj = (PreferencesDataModel) savedStateHandle.remove("preferences");
            }
        }
        // The previous entry is looked up, so the write goes to the screen shown after the pop,
        // before navigation away.
        NavBackStackEntry currentBackStackEntry2 = navController2.getPreviousBackStackEntry();
        // With no previous entry, the preferences are not handed back, but tracking and the pop
        // still run.
        if (currentBackStackEntry2 != null) {
            SavedStateHandle savedStateHandle2 = currentBackStackEntry2.getSavedStateHandle();
            if (savedStateHandle2 != null) {
                savedStateHandle2.set("preferences", this.preferences);
            }
        }
        AutoRenewBackCancelTracker autoRenewBackCancelTracker = new AutoRenewBackCancelTracker(this.viewModel);
        // The launch returns without waiting, so the pop below is not held up by tracking.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> autoRenewBackCancelTracker.trackBackCancel(continuation), 3);
        NavController navController3 = this.navController;
        navController3.popBackStack();
        return Unit.INSTANCE;
    }
}
