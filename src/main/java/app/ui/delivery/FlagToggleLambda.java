/*
 * Replays TrackingCards.renderListItems with the captured boolean whenever the Compose runtime
 * restarts the scope.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking TrackingCards.renderListItems with the
// captured flag.
public final class FlagToggleLambda implements Function2 {
    public final boolean enabled;

    public FlagToggleLambda(boolean enabled, int changedBits) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).getClass();
        // No captured bits are kept, so the flags always start from 1, the force bit alone, before
        // updateChangedFlags. The runtime's own changed value is only cast.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingCards.renderListItems(this.enabled, c, updatedFlags);
        return Unit.INSTANCE;
    }
}
