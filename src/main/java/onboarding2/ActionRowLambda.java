/*
 * Restart lambda for OnboardingScreen. It keeps the view model, modifier and three click callbacks
 * from the first call and passes them back unchanged with the new Composer. The second invoke
 * argument is ignored, and the result is always Unit.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import onboarding3.OnboardingViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
    public final OnboardingViewModel $viewModel;
    public final Modifier $modifier;
    public final Function0 $onFirstAction;
    public final Function0 $onSecondAction;
    public final Function0 $onThirdAction;
    /**
     * Change flags captured from the original call, combined with bit 0 below before being reused.
     */
    public final int $$changed;

    public ActionRowLambda(OnboardingViewModel onboardingViewModel, Modifier modifier, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$viewModel = onboardingViewModel;
        this.$modifier = modifier;
        this.$onFirstAction = function0;
        this.$onSecondAction = function02;
        this.$onThirdAction = function03;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Forcing bit 0 makes the composable run again even when none of the captured arguments
        // changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OnboardingKt.OnboardingScreen(this.$viewModel, this.$modifier, this.$onFirstAction, this.$onSecondAction, this.$onThirdAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
