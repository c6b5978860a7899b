/*
 * Runs one of three no-argument actions chosen by kind, and each reads target and argument as
 * different types. Kind 0 sets isConsentShown to false, starts a fetch in the view model's scope,
 * resets the pending user id and navigates to the create-profile screen. Kind 1 launches
 * ShowDialogCoroutine2 with a dismiss callback in a given scope. Any other kind passes a
 * FilterType's types and selection flag to an apply callback.
 */
package app.home;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import app.ship.ui.ShowDialogCoroutine2;
import app.account3.HomeViewModel;
import app.account3.SuspendFetchAction;
import app.filter.FilterType;
import app.support.AppConfig;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationActionRunner implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public NavigationActionRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomeViewModel viewModel = (HomeViewModel) this.target;
                NavController navigator = (NavController) this.argument;
                viewModel.isConsentShown.setValue(Boolean.FALSE);
                // The fetch is launched in the view model's own scope, so it runs for the view
                // model's lifetime rather than the screen's. It is not awaited before navigation.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope1, continuation) -> new SuspendFetchAction(viewModel).invoke(continuation), 3);
                AppConfig.AppEnvironmentHolder.getClass();
                // pendingUserId is reset to an empty string before navigating, so the
                // create-profile screen is reached with that value already reset.
                AppConfig.pendingUserId = "";
                navigator.navigate(new LoginAndSignUpDestination.CreateProfileScreen());
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.target;
                Function0 onDismiss = (Function0) this.argument;
                // Kind 1 returns once the coroutine is launched. onDismiss is handed to
                // ShowDialogCoroutine2 and is not called here.
                CoroutineLauncher.launch(coroutineScope, null, null, new ShowDialogCoroutine2(onDismiss, null), 3);
                return Unit.INSTANCE;
            default:
                Function2 onApply = (Function2) this.target;
                FilterType filter = (FilterType) this.argument;
                // The two FilterType fields are passed to onApply in this order: types first, then
                // isSelected.
                onApply.invoke(filter.types, filter.isSelected);
                return Unit.INSTANCE;
        }
    }
}
