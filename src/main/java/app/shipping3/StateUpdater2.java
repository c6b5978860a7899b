/*
 * Replays ReviewAndPayContent.OptionsSection with the view state, navigation controller and
 * coroutine scope captured at construction, each time with a fresh forced flag.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import app.payment.shipping.ReviewAndPayInitialUserState;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class StateUpdater2 implements Function2 
{
    public final ReviewAndPayInitialUserState viewState;
    public final NavHostController options;
    /**
     * Coroutine scope forwarded as it stands as OptionsSection's third argument.
     */
    public final CoroutineScope session;

    public StateUpdater2(ReviewAndPayInitialUserState viewState, NavHostController options, CoroutineScope session, int changedFlags) 
    {
        this.viewState = viewState;
        this.options = options;
        this.session = session;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Only bit 0, the force bit, is set before normalisation; no stored flags feed into it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order: view state, controller, scope, composer, flags.
        ReviewAndPayContent.OptionsSection(viewState, options, session, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
