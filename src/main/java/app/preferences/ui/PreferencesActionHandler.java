package app.preferences.ui;

import app.actions2.NavigationHelpersKt;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import app.navigation.NavController2;
import com.galberio.mobile.android.navigation.destination.ShipDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback whose action is picked by kind: 0 launches the membership reactivation in the held
 * scope, any other value navigates to the ship route. Target and viewModel are cast per kind, so a
 * mismatched pair fails with ClassCastException.
 */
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
                CoroutineLauncher.launch(coroutineScope, null, null, new ReactivateMembershipAction(preferenceViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                NavController2 navController2 = (NavController2) this.target;
                // With no controller it skips navigation, but the loading state below is still
                // reset.
                if (navController2 != null) {
                    NavController2.navigate(navController2, ShipDestination.ShipRoute.INSTANCE, null, 6);
                }
                NavigationHelpersKt.resetLoadingState(this.viewModel);
                return Unit.INSTANCE;
        }
    }
}
