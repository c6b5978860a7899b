/*
 * Redraws the icon color badge from a captured long value and modifier, drawing into the Composer
 * it receives.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongValueContentLambda implements Function2 {
    public final long value;
    public final Modifier modifier;

    public LongValueContentLambda(int changed, long value, Modifier modifier) {
        this.modifier = modifier;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        // IconColorBadge takes the flags first and the modifier last, unlike the
        // Composer-then-flags order used by most calls here.
        RecentlyTrackedKt.IconColorBadge(updated, this.value, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
