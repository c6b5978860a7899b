/*
 * Stateless restart lambda that re-runs OnboardingPreview with the given Composer and only the
 * force flag.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationPreferencesKt.OnboardingPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
