/*
 * Back navigation for the auto-renew screen: each call starts a coroutine in the held scope that
 * runs the cancel-membership tracker, then pops the navigation back stack and returns Unit. The
 * launch returns without waiting, so the pop happens right away and is not delayed by tracking.
 */
package app.autorenew;

import app.membership.autorenewal.AutoRenewalViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class BackNavigationAction implements Function0 {
    public final CoroutineScope scope;
    public final NavHostController navController;
    public final AutoRenewalViewModel viewModel;

    public BackNavigationAction(
            CoroutineScope coroutineScope,
            NavHostController navController,
            AutoRenewalViewModel autoRenewalViewModel
    ) {
        this.scope = coroutineScope;
        this.navController = navController;
        this.viewModel = autoRenewalViewModel;
    }

    @Override
    public final Object invoke() {
        AutoRenewCancelMembershipTracker autoRenewCancelMembershipTracker =
                new AutoRenewCancelMembershipTracker(this.viewModel);

        // The tracker is built from the view model before the launch, and its suspend call runs
        // only inside the started coroutine, with the two nulls and the final 3 passed to
        // CoroutineLauncher.launch unchanged.
        CoroutineLauncher.launch(
                this.scope,
                null,
                null,
                (scope1, continuation) -> autoRenewCancelMembershipTracker.trackCancelMembership(continuation),
                3
        );

        // The pop runs after the launch call returns, so leaving the screen comes after tracking
        // has been started.
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
