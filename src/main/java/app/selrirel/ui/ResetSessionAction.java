/*
 * No-argument action that flushes the shared trace context, if one exists, and then pops the
 * navigation back stack.
 */
package app.selrirel.ui;

import androidx.navigation.NavHostController;

import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSessionAction implements Function0 {
    public final NavHostController navigator;

    public ResetSessionAction(NavHostController navigator) {
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TraceContext instance = TraceContext.AnalyticsLoggerHolder.getInstance();
        // With no instance the flush is skipped, but navigation still happens.
        if (instance != null) {
            instance.flush();
        }
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
