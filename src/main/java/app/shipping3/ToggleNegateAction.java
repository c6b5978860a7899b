/*
 * No-argument callback that sends the negation of a boolean captured at construction to the
 * handler's terms checkbox click.
 */
package app.shipping3;

import app.payment.shipping.ReviewAndPayEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toggle negation action wrapper
 */
public final class ToggleNegateAction implements Function0 
{
    public final ReviewAndPayEvent handler;
    public final boolean enabled;

    public ToggleNegateAction(ReviewAndPayEvent handler, boolean enabled) 
   {
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
       // Uses the stored value, not live state: an instance built with true always sends false.
       handler.getTermsCheckBoxClick().invoke(!enabled);
        return Unit.INSTANCE;
    }
}
