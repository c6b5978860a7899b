/*
 * Two click actions chosen by classId. With 0 it launches a sheet-state job on the stored scope.
 * Any other id logs a screen event and starts the QR view model's repository collector on that
 * model's scope. It then tags the current back-stack entry with an origin marker and navigates to
 * create-profile with the same marker. Callers must pass the scope then the sheet state for id 0,
 * and the QR view model then the nav host for any other id.
 */
package app.preferences.ui;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import app.qrcode2.QrViewModel;
import app.qrcode2.RepositoryFlowCollector;
import tracking.EventTracker;
import tracking.TrackingEvent;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Object first;
    public final Object second;

    public NavigateAction(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = $r8$classId;
        Object obj = second;
        Object obj2 = first;
        switch (i) {
            case 0:
                CoroutineLauncher.launch((CoroutineScope) obj2, null, null, new PreferencesScreenKt.SheetStateJob((SheetState) obj, null), 3);
                break;
            default:
                QrViewModel qrViewModel = (QrViewModel) obj2;
                NavController navController = (NavHostController) obj;
                TrackingEvent[] events = TrackingEvent.$VALUES;
                EventTracker.trackScreenEvent(22, null);
                // Throws NullPointerException if the QR view model is null, after the event is
                // logged but before its scope is read.
                qrViewModel.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(qrViewModel), null, null, new RepositoryFlowCollector(qrViewModel), 3);
                // If there is no current entry or no saved state handle, the marker is skipped but
                // navigation still happens.
                NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                if (currentEntry != null) {
                    SavedStateHandle savedStateHandle = currentEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // This is written on the entry being left, before navigate, so it stays on
                        // that entry under the new screen.
                        savedStateHandle.set("NAVIGATING_FROM", "FROM_UPS_STORE_PASS");
                    }
                }
                // The origin string fills the eighth slot, the others are null, and 767 is passed
                // as is.
                navController.navigate(new LoginAndSignUpDestination.CreateProfileScreen(null, null, null, null, null, null, null, "FROM_UPS_STORE_PASS", 767));
                break;
        }
        return Unit.INSTANCE;
    }
}
