/*
 * Calls TrackingCards.renderCaption again with the two captured strings, first then second, each
 * time the Compose runtime restarts the scope.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking TrackingCards.renderCaption with the two
// captured strings.
public final class StringPairLambda implements Function2 {
    public final String first;
    public final String second;

    public StringPairLambda(int changedBits, String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).getClass();
        // No changed bits are kept, so every restart passes updateChangedFlags(1), the force bit
        // alone.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingCards.renderCaption(this.first, this.second, c, updatedFlags);
        return Unit.INSTANCE;
    }
}
