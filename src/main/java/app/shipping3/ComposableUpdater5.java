/*
 * Replays ReviewAndPaySections.ContextSection with the view state, event handler and Android
 * context captured at construction, deriving forced change flags from the stored value each time.
 */
package app.shipping3;

import android.content.Context;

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
public final class ComposableUpdater5 implements Function2 
{
    public final ReviewAndPayInitialUserState viewState;
    public final ReviewAndPayEvent handler;
    public final Context context;
    /**
     * Change bits from the original call; kept as they are so each replay can rebuild its flags
     * from them.
     */
    public final int changedFlags;

    public ComposableUpdater5(ReviewAndPayInitialUserState viewState, ReviewAndPayEvent handler, Context context, int changedFlags) 
    {
        this.viewState = viewState;
        this.handler = handler;
        this.context = context;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer compose = (Composer) composer;
        ((Number)changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // ContextSection takes the flags first and the view state last, so the call reorders the
        // fields: flags, context, composer, handler, viewState.
        ReviewAndPaySections.ContextSection(changedFlags, context, compose, handler, viewState);
        return Unit.INSTANCE;
    }
}
