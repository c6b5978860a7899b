/*
 * Replays ReviewAndPayContent.HeaderSection with a Modifier and the view state captured at
 * construction, rebuilding forced change flags from the stored value.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ModifierUpdater0 implements Function2 
{
    public final Modifier modifier;
    public final ReviewAndPayInitialUserState viewState;
    public final int changedFlags;

    public ModifierUpdater0(int changedFlags, Modifier modifier, ReviewAndPayInitialUserState viewState) 
    {
        this.modifier = modifier;
        this.viewState = viewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer compose = (Composer)composer;
        ((Number)changed).intValue();
        // i holds the stored bits with bit 0 set, normalised by updateChangedFlags, so
        // HeaderSection runs rather than skips on replay.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // HeaderSection takes the flags and composer before the modifier and view state.
        ReviewAndPayContent.HeaderSection(i, compose, modifier, viewState);
        return Unit.INSTANCE;
    }
}
