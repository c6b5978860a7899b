/*
 * Callback whose behaviour is chosen by kind: kinds 0 and 1 just run the wrapped Function0, while
 * any other kind treats the payload as a NavController, records a cancel event on the current
 * trace, flushes it and pops the back stack.
 */
package app.addressbook2;

import androidx.navigation.NavController;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelClickAction implements Function0 {
    public final int kind;
    public final Object action;

    public CancelClickAction(Object obj, int i) {
        this.kind = i;
        this.action = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.action).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.action).invoke();
                return Unit.INSTANCE;
            default:
                NavController navigator = (NavController) this.action;
                TraceContext tapEvent = TraceContext.holder.current();
                // With no current trace context, both tracing steps are skipped and the pop still
                // happens.
                if (tapEvent != null) {
                    tapEvent.trackEvent("Cancel Button Clicked");
                }
                if (tapEvent != null) {
                    tapEvent.flush();
                }
                navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
