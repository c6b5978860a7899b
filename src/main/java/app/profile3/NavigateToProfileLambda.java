/*
 * Callback that launches the profile login CTA tracker in the stored scope and then navigates to
 * the create-profile screen through the host controller.
 */
package app.profile3;

import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToProfileLambda implements Function0 {
    public final CoroutineScope scope;

    public final NavHostController navigation;

    public NavigateToProfileLambda(NavHostController navigation, CoroutineScope scope) {
        this.scope = scope;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke() {

        // The tracker receives the coroutine's continuation, so it runs as a suspending call
        // inside the launched coroutine.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> ProfileLoginCtaTrackerKt.ProfileLoginCtaTracker(continuation), 3);

        UserPreferencesScreenKt.navigateToCreateProfile(this.navigation);

        return Unit.INSTANCE;
    }
}
