/*
 * Replays ReviewAndPayContent.NavigationSection with the view state and navigation controller
 * captured at construction.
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
public final class StateUpdater3 implements Function2 
{
    public final ReviewAndPayInitialUserState viewState;
    /**
     * NavHostController handed to NavigationSection as its second argument.
     */
    public final NavHostController options;

    public StateUpdater3(ReviewAndPayInitialUserState viewState, NavHostController options, int changedFlags)
    {
        this.viewState = viewState;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Force bit only; with no captured flags, every replay passes the same normalised value to
        // NavigationSection.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Takes no coroutine scope, only the two captured references, the composer and the flags.
        ReviewAndPayContent.NavigationSection(viewState, options, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
