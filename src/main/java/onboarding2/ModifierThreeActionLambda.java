/*
 * Restart lambda for OnboardingContent. It replays the width, progress and modifier, plus three
 * action callbacks, with the Composer from the first invoke argument. It always returns Unit.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierThreeActionLambda implements Function2 {
    public final int $width;
    public final float $progress;
    public final Modifier $modifier;
    public final Function0 $onFirstAction;
    public final Function0 $onSecondAction;
    public final Function0 $onThirdAction;
    /**
     * Change flags of the original call, kept so the re-run has the same per-argument stability
     * bits.
     */
    public final int $$changed;

    public ModifierThreeActionLambda(int i, float f, Modifier modifier, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.$width = i;
        this.$progress = f;
        this.$modifier = modifier;
        this.$onFirstAction = function0;
        this.$onSecondAction = function02;
        this.$onThirdAction = function03;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 forces OnboardingContent to run again regardless of argument equality.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OnboardingKt.OnboardingContent(this.$width, this.$progress, this.$modifier, this.$onFirstAction, this.$onSecondAction, this.$onThirdAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
