/*
 * Click handler that first starts PackageEditEventTracker in the given scope and then calls
 * applyPaymentAndReturn with the navigator, the view model and the package details current at
 * click time. Nothing here catches exceptions, so a failure in either call propagates to whoever
 * invoked the callback.
 */
package app.shipping3;

import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import app.payment.shipping.ReviewAndPayInitialUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LoadAndRefreshAction implements Function0 {
    public final CoroutineScope scope;
    public final ReviewAndPayInitialUserState viewModel;
    public final NavController navigator;

    public LoadAndRefreshAction(NavController navigator, CoroutineScope scope, ReviewAndPayInitialUserState viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override public Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new PackageEditEventTracker(this.viewModel), 3);
        ReviewAndPayKt.applyPaymentAndReturn(this.viewModel.getShipPackageDetails().getValue(), this.navigator, this.viewModel);
        return Unit.INSTANCE;
    }
}
