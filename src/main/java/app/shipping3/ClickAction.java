/*
 * Deferred no-argument callback: invoke hands the five values captured at construction to
 * PromoCodeSectionKt.applyPromoCode, with an empty string literal as the third argument.
 */
package app.shipping3;

import androidx.compose.ui.focus.FocusManager;
import android.content.Context;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Action wrapper that applies an empty code
 */
public final class ClickAction implements Function0 
{
    // Captured composable parameters
    public final ReviewAndPayEvent handler;
    public final FocusManager focusManager;
    public final ReviewAndPayInitialUserState viewState;
    public final Context context;
    public final Function3 content;

    public ClickAction(ReviewAndPayEvent handler, FocusManager focusManager, ReviewAndPayInitialUserState viewState, Context context, Function3 content) 
    {
        this.handler = handler;
        this.focusManager = focusManager;
        this.viewState = viewState;
        this.context = context;
        this.content = content;
    }

    @Override
    public final Object invoke() 
    {
        // The argument order differs from the field order: context and focusManager come first,
        // the literal string is third, and handler and viewState follow content.
        PromoCodeSectionKt.applyPromoCode(context, focusManager, "", content, handler, viewState);
        return Unit.INSTANCE;
    }
}
