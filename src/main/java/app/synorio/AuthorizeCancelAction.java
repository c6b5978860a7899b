/*
 * Click handler for the cancel action on the enrollment screen. On each call it starts a coroutine
 * built from the captured user preferences, logs a trace event when one is active, and then
 * navigates. The captured mode flag picks the destination. In authorize mode it opens the home
 * screen; otherwise it pops one level back.
 */
package app.synorio;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.HomeDestination;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import tracing.ThreadLocalTraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthorizeCancelAction implements Function0 {
    public final boolean $isAuthorize;
    public final NavController $navigator;
    public final CoroutineScope $scope;
    public final UserDataPreference $userPreferences;

    public AuthorizeCancelAction(final CoroutineScope $scope, final boolean $isAuthorize, final NavController $navigator, final UserDataPreference $userPreferences) {
        this.$scope = $scope;
        this.$isAuthorize = $isAuthorize;
        this.$navigator = $navigator;
        this.$userPreferences = $userPreferences;
    }

    @Override
    public final Object invoke() {
        // The preference work is handed to the captured scope before tracing and navigation run.
        final AuthorizeShipmentCancelLambda block = new AuthorizeShipmentCancelLambda(this.$userPreferences, null);
        CoroutineLauncher.launch(this.$scope, null, null, block, 3);
        // The holder is thread-local, so the event is logged only when a trace context is set on
        // the calling thread.
        final ThreadLocalTraceContext tracer = ThreadLocalTraceContext.holder.get();
        if (tracer != null) {
            tracer.logEvent("Authorize Enrollment Cancel Clicked");
        }
        final NavController navController = this.$navigator;
        // If true, goes forward to a new home screen; if false, goes back one destination.
        if (this.$isAuthorize) {
            navController.navigate(new HomeDestination.HomeScreen(null, null, null, null, null, false, 1015));
        }
        else {
            navController.navigateUp();
        }
        return Unit.INSTANCE;
    }
}
