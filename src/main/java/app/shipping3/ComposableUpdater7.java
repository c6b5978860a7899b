/*
 * Replays ShipmentOptionsKt.ShipmentOptions with the strings, coroutine scope, content Function3,
 * handler and view state captured at construction. Unlike most of the other updaters, it does not
 * build the flags it hands to updateChangedFlags from a stored value.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ComposableUpdater7 implements Function2 
{
    public final String title;
    public final String subtitle;
    public final ReviewAndPayInitialUserState viewState;
    public final ReviewAndPayEvent handler;
    public final Function3 content;
    public final int changedFlags;
    public final CoroutineScope session;

    /**
     * The first int becomes changedFlags and is later passed as ShipmentOptions' first argument;
     * the second int, changed, is not stored.
     */
    public ComposableUpdater7(int changedFlags, int changed, CoroutineScope session, String title, String subtitle, Function3 content1, ReviewAndPayEvent handler, ReviewAndPayInitialUserState viewState) 
    {
        this.title = title;
        this.subtitle = subtitle;
        this.viewState = viewState;
        this.handler = handler;
        content = content1;
        this.changedFlags = changedFlags;
        this.session = session;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer compose = (Composer) composer;
        ((Number)changed).intValue();
        // The value given to updateChangedFlags is a fixed constant rather than anything captured,
        // so every replay passes the same normalised value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
        ShipmentOptionsKt.ShipmentOptions(changedFlags, flags, compose, session, title, subtitle, content, handler, viewState);
        return Unit.INSTANCE;
    }
}
