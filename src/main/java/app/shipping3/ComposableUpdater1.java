/*
 * Replays ReviewAndPaySections.TitledSection with two strings, a resource int, a coroutine scope,
 * a footer Function3 and the shared view state and event handler captured at construction. The
 * constructor's parameter order follows the call in invoke rather than the field layout.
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
public final class ComposableUpdater1 implements Function2 
{
    // Captured composable parameters
    public final String title;
    public final String subtitle;
    public final ReviewAndPayInitialUserState viewState;
    public final ReviewAndPayEvent handler;
    public final int titleRes;
    /**
     * Holds a CoroutineScope; TitledSection receives it right after the composer, ahead of the two
     * strings.
     */
    public final CoroutineScope content;
    public final Function3 footer;
    public final int changedFlags;

    public ComposableUpdater1(int titleRes, int changedFlags, CoroutineScope content, String title, String subtitle, Function3 footer, ReviewAndPayEvent handler, ReviewAndPayInitialUserState viewState) 
    {
        this.title = title;
        this.subtitle = subtitle;
        this.viewState = viewState;
        this.handler = handler;
        this.titleRes = titleRes;
        this.content = content;
        this.footer = footer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Sets the force bit on the captured flags before normalising them; the result is passed
        // second, ahead of the composer, to match TitledSection's parameter order.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReviewAndPaySections.TitledSection(titleRes, changedFlags, composer2, content, title, subtitle, footer, handler, viewState);
        return Unit.INSTANCE;
    }
}
