/*
 * Holds a no-argument click callback with three actions, chosen by mode. Mode 0 launches
 * SetDontSuggestAgainLambda on the OnboardingViewModel's view-model scope, mode 1 forwards to a
 * wrapped Function0, and any other mode records a fixed premium success event.
 */
package app.navigation.screens;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding3.OnboardingViewModel;
import onboarding3.SetDontSuggestAgainLambda;
import premiumupgrade2.PremiumUpgradeTracker;

public final class PremiumSuccessClickAction implements Function0 {

    // Selects which action this callback runs.
    public final int mode;

    /**
     * Holds an OnboardingViewModel, a Function0 or a PremiumUpgradeTracker, depending on mode.
     */
    public final Object target;

    public PremiumSuccessClickAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.target;
                // The coroutine block builds a new SetDontSuggestAgainLambda for the captured view
                // model and runs it with the continuation; the scope argument is unused. The two
                // nulls and 3 are passed to CoroutineLauncher.launch as they stand.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingViewModel), null, null, (scope1, continuation) -> new SetDontSuggestAgainLambda(onboardingViewModel).invoke(continuation), 3);
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Any mode other than 0 or 1, for example 2, records this tracker event.
            default:
                ((PremiumUpgradeTracker) this.target).trackPremiumEvent("PremiumConfirmation/DeliveryDayGame/Success", "MC Premium - Upgrade Success - Gaming");
                return Unit.INSTANCE;
        }
    }
}
