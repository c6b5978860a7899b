/*
 * Replays PromoCodeSectionKt.promoCodeEditor with the view state, event handler, focus manager,
 * coroutine scope and content Function3 captured at construction. Each invoke forwards these same
 * references in constructor order, followed by the Composer it receives and flags rebuilt from the
 * stored value.
 */
package app.shipping3;

import androidx.compose.ui.focus.FocusManager;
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
public final class FocusableUpdater implements Function2 
{
    public final ReviewAndPayInitialUserState viewState;
    public final ReviewAndPayEvent handler;
    /**
     * Compose FocusManager forwarded as it stands to promoCodeEditor.
     */
    public final FocusManager focusManager;
    /**
     * Coroutine scope handed to promoCodeEditor as its fourth argument.
     */
    public final CoroutineScope session;
    public final Function3 content;
    public final int changedFlags;

    public FocusableUpdater(ReviewAndPayInitialUserState viewState, ReviewAndPayEvent handler, FocusManager focusManager, CoroutineScope session, Function3 content, int changedFlags) 
    {
        this.viewState = viewState;
        this.handler = handler;
        this.focusManager = focusManager;
        this.session = session;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // The force bit is added to the captured bits and the result is normalised, so
        // promoCodeEditor's body runs on replay instead of being skipped.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PromoCodeSectionKt.promoCodeEditor(this.viewState, handler, focusManager, session, content, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
