/*
 * Confirms logout from the edit-password flow. It clears the loading flag, sends two tracking
 * events, then starts two coroutines in the view model's scope. The second coroutine receives the
 * first one's Job, together with a block built from the navigation controller and the view model.
 */
package app.deleteprofile;

import androidx.lifecycle.ViewModelKt;

import app.addressbook2.MultiActionLambda2;
import app.coroutines2.AwaitValueLambda;
import app.coroutines2.ProfileDetailsViewModel;
import app.coroutines2.SuspendThenInvoke;
import app.moremenu.actions.ProfileMenuTrackerKt;
import app.nav.EventTracker;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class LogoutConfirmAction implements Function0 {
    public final ProfileDetailsViewModel viewModel;
    public final NavHostController navigator;

    public LogoutConfirmAction(ProfileDetailsViewModel viewModel, NavHostController navigator) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        ProfileDetailsViewModel viewModel = this.viewModel;
        MutableStateFlow isLoading = viewModel.isLoading();
        Boolean value2 = Boolean.FALSE;
        isLoading.setValue(value2);
        // Tracking runs synchronously, before either coroutine is launched.
        EventTracker.event("Edit Password Logout - PopUp - Yes - Click").send();
        ProfileMenuTrackerKt.trackProfileMenuEvent((UserDataPreference) viewModel.getUserPreferenceView().getValue(), "Profile Menu (known): Personal Information - Edit Password - Logout - Yes");
        MultiActionLambda2 block = new MultiActionLambda2(1, this.navigator, viewModel);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        AwaitValueLambda block2 = new AwaitValueLambda(viewModel);
        // The Job is kept because it is the only link between this coroutine and the next, so it
        // must exist before the second block is built.
        Job job = CoroutineLauncher.launch(viewModelScope, null, null, block2, 3);
        CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(viewModel);
        SuspendThenInvoke block3 = new SuspendThenInvoke(job, block, null);
        CoroutineLauncher.launch(viewModelScope2, null, null, block3, 3);
        return Unit.INSTANCE;
    }
}
