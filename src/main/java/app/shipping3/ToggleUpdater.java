/*
 * Replays LoginComposablesKt.CardPaymentSection with the view state, event handler, navigation
 * controller, a boolean and a toggle callback captured at construction. The boolean is fixed per
 * instance, and the callback is only forwarded, so this class never invokes it itself.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ToggleUpdater implements Function2 
{
    public final ReviewAndPayInitialUserState viewState;
    public final ReviewAndPayEvent handler;
    public final NavHostController options;
    /**
     * Primitive fixed at construction; every replay passes this same value.
     */
    public final boolean enabled;
    /**
     * Function0 passed to CardPaymentSection as its fifth argument.
     */
    public final Function0 onToggle;
    public final int changedFlags;

    public ToggleUpdater(ReviewAndPayInitialUserState viewState, ReviewAndPayEvent handler, NavHostController options, boolean enabled, Function0 onToggle, int changedFlags) 
    {
        this.viewState = viewState;
        this.handler = handler;
        this.options = options;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Bit 0 forces CardPaymentSection to run on replay; the stored bits are normalised along
        // with it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginComposablesKt.CardPaymentSection(this.viewState, handler, options, enabled, onToggle, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
