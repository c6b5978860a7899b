/*
 * Restart lambda for PercentageProgress that passes width, progress and modifier, followed by two
 * int arguments.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedModifierFloatLambda implements Function2 {
    public final int $width;
    public final float $progress;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The fourth constructor argument is not stored; the fifth becomes $$changed.
     */
    public SizedModifierFloatLambda(int i, float f, Modifier modifier, int i2, int i3) {
        this.$width = i;
        this.$progress = f;
        this.$modifier = modifier;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The fifth argument is built from the constant 1, and the stored $$changed is passed as
        // the sixth argument.
        OnboardingKt.PercentageProgress(this.$width, this.$progress, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$$changed);
        return Unit.INSTANCE;
    }
}
