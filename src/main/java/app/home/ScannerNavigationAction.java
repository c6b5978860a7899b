package app.home;

import com.galberio.mobile.android.navigation.destination.HomeDestination;

import app.account3.HomeViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScannerNavigationAction implements Function0 {
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final HomeViewModel viewModel;

    public ScannerNavigationAction(NavHostController navController, CoroutineScope launchScope, HomeViewModel homeViewModel) {
        this.scope = launchScope;
        this.navController = navController;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        HomeViewModel viewModel = this.viewModel;
        // The launch comes first and navigation second. Both use the scope and controller captured
        // at construction.
        CoroutineLauncher.launch(this.scope, null, null, new ScanTrackingNumberEventLambda(viewModel), 3);
        this.navController.navigate(HomeDestination.ScannerScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
