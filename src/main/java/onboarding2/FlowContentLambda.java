/*
 * Restart lambda for NotificationSection. It passes the view model, the bulk update UI state and
 * the content slot back unchanged, with the Composer taken from the first invoke argument.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding.NotificationBulkUpdateUiState;
import onboarding3.OnboardingViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowContentLambda implements Function2 {
    public final OnboardingViewModel $viewModel;
    public final NotificationBulkUpdateUiState $state;
    public final Function3 $content;
    /**
     * Change flags of the first composition, reused below with bit 0 set.
     */
    public final int $$changed;

    public FlowContentLambda(OnboardingViewModel onboardingViewModel, NotificationBulkUpdateUiState notificationBulkUpdateUiState, Function3 function3, int i) {
        this.$viewModel = onboardingViewModel;
        this.$state = notificationBulkUpdateUiState;
        this.$content = function3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 0 makes the section recompose even if $state and $content are the same
        // instances as before.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotificationPreferencesKt.NotificationSection(this.$viewModel, this.$state, this.$content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
