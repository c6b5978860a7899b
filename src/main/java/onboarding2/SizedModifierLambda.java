/*
 * Restart lambda that re-runs AvatarImage with the captured width, progress and modifier.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedModifierLambda implements Function2 {
    public final int $width;
    public final float $progress;
    public final Modifier $modifier;

    public SizedModifierLambda(int i, float f, Modifier modifier, int i2) {
        this.$width = i;
        this.$progress = f;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the fixed value 385, not from a captured value, so every re-run
        // passes the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        NotificationPreferencesKt.AvatarImage(this.$width, this.$progress, this.$modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
