/*
 * Restart lambda that re-runs OnboardingContentCircle for one onboarding item and its click
 * handler.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding.OnBoardingItem;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingContentClickLambda implements Function2 {
    public final OnBoardingItem $content;
    public final Function0 $onClick;

    public OnboardingContentClickLambda(OnBoardingItem onBoardingItem, Function0 function0, int i) {
        this.$content = onBoardingItem;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the force bit is passed, built from the constant 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationPreferencesKt.OnboardingContentCircle(this.$content, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
