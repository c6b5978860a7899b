/*
 * Replays ReviewAndPayContent.NavigationFooter with the view state and navigation controller
 * captured at construction, building flags from the stored value instead of from the force bit
 * alone.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class StateUpdater4 implements Function2 
{
    public final ReviewAndPayInitialUserState viewState;
    public final NavHostController options;
    /**
     * Stored here, unlike in StateUpdater3, so the original call's change bits carry into each
     * replay.
     */
    public final int changedFlags;

    public StateUpdater4(ReviewAndPayInitialUserState viewState, NavHostController options, int changedFlags) 
    {
        this.viewState = viewState;
        this.options = options;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
   {
        Composer compose = (Composer) composer;
        ((Number)changed).intValue();
        // OR-ing in 1 forces the footer to run; updateChangedFlags normalises the remaining bits.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReviewAndPayContent.NavigationFooter(viewState, options, compose, changedFlags);
        return Unit.INSTANCE;
    }
}
