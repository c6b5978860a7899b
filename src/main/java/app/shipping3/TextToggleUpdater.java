/*
 * Replays LoginComposablesKt.TermsCheckboxRow with a label, a boolean, the view state and the
 * event handler captured at construction. The boolean is a copy fixed at construction, so every
 * replay passes the same value.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class TextToggleUpdater implements Function2 
{
    public final String label;
    /**
     * Primitive copy; passing a different value requires building a new updater.
     */
    public final boolean enabled;
    public final ReviewAndPayInitialUserState viewState;
    public final ReviewAndPayEvent handler;
    public final int changedFlags;

    public TextToggleUpdater(String label, boolean enabled, ReviewAndPayInitialUserState viewState, ReviewAndPayEvent handler, int changedFlags) 
    {
        this.label = label;
        this.enabled = enabled;
        this.viewState = viewState;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // The stored bits plus the force bit, normalised, so TermsCheckboxRow runs instead of
        // skipping.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments follow the constructor order, then the composer and flags.
        LoginComposablesKt.TermsCheckboxRow(label, enabled, viewState, handler, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
