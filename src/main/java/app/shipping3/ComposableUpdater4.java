/*
 * Replays ReviewAndPaySections.SectionContent with the view state, event handler, Android context,
 * navigation controller and content Function3 captured at construction. Each invoke forwards the
 * same five references, followed by the Composer it receives and flags rebuilt from the stored
 * value.
 */
package app.shipping3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ComposableUpdater4 implements Function2 
{
    public final ReviewAndPayInitialUserState viewState;
    public final ReviewAndPayEvent handler;
    public final Context context;
    public final NavHostController options;
    /**
     * Function3 passed through untouched as SectionContent's content argument; this class never
     * calls it itself.
     */
    public final Function3 content;
    public final int changedFlags;

    public ComposableUpdater4(ReviewAndPayInitialUserState viewState, ReviewAndPayEvent handler, Context context, NavHostController options, Function3 content, int changedFlags) 
    {
        this.viewState = viewState;
        this.handler = handler;
        this.context = context;
        this.options = options;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Forced and normalised flags, derived from the value captured when the original call ran.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order matches the constructor, with composer and flags last.
        ReviewAndPaySections.SectionContent(this.viewState, handler, this.context, options, content, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
