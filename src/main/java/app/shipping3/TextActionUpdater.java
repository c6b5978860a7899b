/*
 * Replays PromoCodeSectionKt.appliedPromoChip with a captured string and callback.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class TextActionUpdater implements Function2 
{
    public final String message;  // Text content
    /**
     * Forwarded to appliedPromoChip, not called here.
     */
    public final Function0 onAction;

    public TextActionUpdater(String message, Function0 onAction, int changedFlags)
    {
        this.message = message;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Fresh flags from the force bit alone, so appliedPromoChip runs on every replay with no
        // parameter marked as unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The message and callback are the references stored at construction.
        PromoCodeSectionKt.appliedPromoChip(message, onAction, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
