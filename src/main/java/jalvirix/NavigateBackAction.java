/*
 * Back handler that ends the trace span held in AppState.currentTraceSpan, when one is set, and
 * then moves the nav controller up one destination.
 */
package jalvirix;

import app.nav.TraceSpan;
import app.analytics3.AppState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {

    public final NavHostController navController;

    public NavigateBackAction(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        TraceSpan traceSpan = AppState.currentTraceSpan;
        // When the field is null there is no span to end, and only the navigation happens.
        if (traceSpan != null) {
            traceSpan.end();
        }
        this.navController.navigateUp();
        return Unit.INSTANCE;
    }
}
