package app.home;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import androidx.navigation.NavController;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateOrDismissAction implements Function0 {
    public final int kind;
    public final Object source;

    public StateOrDismissAction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (SheetValue) ((SheetState) this.source).getTargetValue();
            default:
                NavController backHandler = (NavController) this.source;
                TraceContext trace = TraceContext.Companion.getInstance();
                // getInstance may yield null, in which case no trace is ended but navigation still
                // happens.
                if (trace != null) {
                    trace.end();
                }
                // The trace is ended before navigateUp is called.
                backHandler.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
