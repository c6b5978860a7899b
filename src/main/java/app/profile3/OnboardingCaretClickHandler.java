/*
 * Click handler for the onboarding caret. It records the onboarding caret CTA analytics event with
 * the user's current preference value, then navigates to the onboarding screen singleton. This is
 * the same work that SpaInitResultMapper does for kind 0.
 */
package app.profile3;

import androidx.navigation.NavHostController;
import app.account.AccountUserState;

import analytics.AnalyticsEvent;

import com.galberio.mobile.android.navigation.destination.ProfileDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import profile.analytics.OnboardingAnalytics;

public final class OnboardingCaretClickHandler implements Function0 {
    public final AccountUserState state;

    public final NavHostController navigation;

    public OnboardingCaretClickHandler(AccountUserState state, NavHostController navigation) {
        this.state = state;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke() {
        AccountUserState accountState = this.state;

        // Tracking comes before navigation, so the event is recorded even if navigate then throws.
        OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_2_ONBOARDING_CARET_CTA, accountState.getUserDataPreference().getValue());

        ProfileDestination.OnboardingScreen screen = ProfileDestination.OnboardingScreen.INSTANCE;

        this.navigation.navigate(screen);

        return Unit.INSTANCE;
    }
}
