/*
 * One-argument callback that reports a flipped terms checkbox value to the event handler.
 */
package app.shipping3;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Toggle action wrapper
 */
public final class ToggleAction implements Function1 
{
    public final ReviewAndPayEvent handler;
    public final ReviewAndPayInitialUserState viewState;

    public ToggleAction(ReviewAndPayEvent handler, ReviewAndPayInitialUserState viewState) 
    {
        this.handler = handler;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object changed) 
    {
        ((Boolean)changed).booleanValue();
        // The value sent comes from viewState.isChecked() at call time, not from the argument: a
        // current true sends false, and a current false sends true.
        handler.getTermsCheckBoxClick().invoke(!viewState.isChecked().getValue().booleanValue());
        return Unit.INSTANCE;
    }
}
