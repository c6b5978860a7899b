/*
 * Zero-argument action chosen by kind. Kind 0 launches a coroutine that tracks a
 * reactivate-membership action for a view model; any other kind navigates to the ship route and
 * then resets a loading state. The target and viewModel fields change type with kind, so callers
 * must pair them to match.
 */
package app.preferences.ui;

import app.actions2.NavigationHelpersKt;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.navigation.destination.ShipDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesActionHandler implements Function0 {
    public final int kind;
    public final Object target;
    public final Object viewModel;

    public PreferencesActionHandler(int kind, Object target, Object viewModel) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.target;
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) this.viewModel;
                // The tracking runs inside the given scope, not on the calling thread, and stops
                // if that scope is cancelled first.
                CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> { new ReactivateMembershipAction(preferenceViewModel).track(); return Unit.INSTANCE; }, 3);
                return Unit.INSTANCE;
            default:
                NavHostController navController2 = (NavHostController) this.target;
                // A null controller skips navigation, but the loading state is still reset.
                if (navController2 != null) {
                    navController2.navigate(ShipDestination.ShipRoute.INSTANCE);
                }
                // Here viewModel is passed on as a plain Object, with no cast.
                NavigationHelpersKt.resetLoadingState(this.viewModel);
                return Unit.INSTANCE;
        }
    }
}
