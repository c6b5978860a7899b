/*
 * Handles the "do not suggest again" choice. It logs the analytics step for the captured user,
 * runs the dismiss callback, and then refreshes onboarding through refreshOnResume with the
 * current enabled flag. The flag is read at click time, so it reflects the latest state value.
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

public final class DoNotSuggestAgainAction implements Function0 {
    public final UserDataPreference $userData;
    public final Function0 $onDismiss;
    public final OnboardingViewModel $viewModel;
    public final NavController $navigator;
    public final State $enabledState;

    public DoNotSuggestAgainAction(UserDataPreference userDataPreference, Function0 function0, OnboardingViewModel onboardingViewModel, NavController navController, State readOnlyState) {
        this.$userData = userDataPreference;
        this.$onDismiss = function0;
        this.$viewModel = onboardingViewModel;
        this.$navigator = navController;
        this.$enabledState = readOnlyState;
    }

    @Override
    public final Object invoke() {
        // Analytics is sent before the dismiss callback runs, so the event is logged even if that
        // callback throws.
        OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_18_ONBOARDING_DO_NOT_SUGGEST_AGAIN_CTA, this.$userData);
        this.$onDismiss.invoke();
        // The state is read when the click happens, not when the object is built, and a null value
        // would fail here on unboxing.
        boolean booleanValue = (Boolean) this.$enabledState.getValue();
        NotificationPreferencesKt.refreshOnResume(this.$viewModel, this.$navigator, booleanValue);
        return Unit.INSTANCE;
    }
}
