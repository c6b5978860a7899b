/*
 * Starts a pull-to-refresh. It launches HomeScreen.RefreshJob for the view model in the captured
 * scope, then sets the view model's refreshing flag to true.
 */
package app.home;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.account3.HomeViewModel;

public final class RefreshTrackingLambda implements Function0 {
    public final HomeViewModel viewModel;
    public final CoroutineScope scope;

    public RefreshTrackingLambda(CoroutineScope coroutineScope, HomeViewModel homeViewModel) {
        this.scope = coroutineScope;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        CoroutineLauncher.launch(coroutineScope, null, null, new HomeScreen.RefreshJob(this.viewModel, null), 3);
        // The flag is set after the launch call returns. It is the only state this method changes
        // directly.
        this.viewModel.setRefreshing(true);
        return Unit.INSTANCE;
    }
}
