package app.profile3;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the profile-login tracking coroutine, then navigates to create-profile.
 */
public final class NavigateToProfileLambda implements Function0 {
    public final I_2 scope;

    public final W2.c0_2 navigation;

    public NavigateToProfileLambda(W2.c0_2 navigation, I_2 scope) {
        this.scope = scope;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke() {
        UserPreferencesScreenKt.ProfileLoginCtaTracker coroutine = new UserPreferencesScreenKt.ProfileLoginCtaTracker( 2, null);

        // Launching does not block, so navigation follows at once.
        gs.h_2.b(this.scope, null, null, coroutine, 3);

        UserPreferencesScreenKt.navigateToCreateProfile(this.navigation);

        return Unit.INSTANCE;
    }
}
