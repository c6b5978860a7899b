/*
 * Replays PromoCodeSectionKt.messageText with the string captured at construction.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class TextUpdater implements Function2 
{
    /**
     * Passed to messageText as it stands on every replay.
     */
    public final String message;

    public TextUpdater(String message, int changedFlags) 
    {
        this.message = message;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Only bit 0 is set before normalising, so messageText is forced to run and no earlier
        // change bits are reused.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PromoCodeSectionKt.messageText(message, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
