/*
 * Back-navigation callback for PIN verification that starts an analytics coroutine in the captured
 * scope and then navigates up.
 */
package app.identity;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.addphonenumber.PinVerificationViewModel;
import androidx.navigation.NavHostController;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.TrackIdentityBackAnalyticsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdentityVerificationAction implements Function0 {

    public final CoroutineScope scope;

    public final NavHostController navController;

    public final PinVerificationViewModel viewModel;

    public IdentityVerificationAction(PinVerificationViewModel pinVerificationViewModel, NavHostController navController2, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.navController = navController2;
        this.viewModel = pinVerificationViewModel;
    }

    @Override
    public final Object invoke() {
        // A fresh tracking action is built on each invocation and captures the view model.
        TrackIdentityBackAnalyticsAction trackIdentityBackAnalyticsAction = new TrackIdentityBackAnalyticsAction(this.viewModel);
        // Tracking is launched as a coroutine and not awaited, so navigateUp runs as soon as
        // launch returns, possibly before tracking finishes.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> trackIdentityBackAnalyticsAction.invoke(continuation), 3);
        this.navController.navigateUp();
        return Unit.INSTANCE;
    }
}
