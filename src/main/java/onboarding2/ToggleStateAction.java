/*
 * Refreshes onboarding through refreshOnResume, using the enabled flag read when the callback is
 * invoked.
 */
package onboarding2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import onboarding3.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final OnboardingViewModel $viewModel;
    public final NavController $navigator;
    public final State $enabledState;

    /**
     * A MutableState is taken but stored only as a read-only State, so this action never writes to
     * it.
     */
    public ToggleStateAction(OnboardingViewModel onboardingViewModel, NavController navController, MutableState mutableState2) {
        this.$viewModel = onboardingViewModel;
        this.$navigator = navController;
        this.$enabledState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The value is read at call time; a null value would throw on unboxing.
        boolean booleanValue = (Boolean) this.$enabledState.getValue();
        NotificationPreferencesKt.refreshOnResume(this.$viewModel, this.$navigator, booleanValue);
        return Unit.INSTANCE;
    }
}
