/*
 * Holds two no-argument callbacks, chosen by kind. Kind 0 ends the current trace, if there is one,
 * and pops the navigation back stack. Any other kind forwards to a wrapped Function0.
 */
package app.screens;

import androidx.navigation.NavController;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCacheAction implements Function0 {

    // Selects which of the two actions this instance runs.
    public final int kind;
    public final Object owner;

    public ClearCacheAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                NavController navController = (NavController) owner;
                TraceContext traceContext = TraceContext.Companion.getInstance();
                // When no trace instance exists, only the back-stack pop happens.
                if (traceContext != null) {
                    traceContext.end();
                }
                // The trace is ended before the screen is popped.
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                ((Function0) owner).invoke();
                return Unit.INSTANCE;
        }
    }
}
