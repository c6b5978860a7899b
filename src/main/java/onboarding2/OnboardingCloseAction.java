/*
 * Handles the onboarding close button. It records the close analytics step for the captured user,
 * then calls refreshOnResume with the view model, navigator and current enabled flag. Unlike the
 * dismiss variant, it runs no extra callback.
 */
package onboarding2;

import analytics.AnalyticsEvent;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import profile.analytics.OnboardingAnalytics;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import onboarding3.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingCloseAction implements Function0 {
    public final UserDataPreference $userData;
    public final OnboardingViewModel $viewModel;
    public final NavController $navigator;
    public final State $enabledState;

    public OnboardingCloseAction(UserDataPreference userDataPreference, OnboardingViewModel onboardingViewModel, NavController navController, State readOnlyState) {
        this.$userData = userDataPreference;
        this.$viewModel = onboardingViewModel;
        this.$navigator = navController;
        this.$enabledState = readOnlyState;
    }

    @Override
    public final Object invoke() {
        // The analytics event is logged before any navigation or refresh work starts.
        OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_19_ONBOARDING_CLOSE_CTA, this.$userData);
        // The flag is unboxed when the click happens, so a null state value would throw here.
        boolean booleanValue = (Boolean) this.$enabledState.getValue();
        NotificationPreferencesKt.refreshOnResume(this.$viewModel, this.$navigator, booleanValue);
        return Unit.INSTANCE;
    }
}
