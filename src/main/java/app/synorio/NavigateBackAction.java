/*
 * Back handler that ends the current trace when a TraceContext instance exists, then navigates up
 * once, or twice when shouldPop is true.
 */
package app.synorio;

import tracing.TraceContext;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {

  public final boolean shouldPop;

  public final NavController navController;

  public NavigateBackAction(NavController navController, boolean shouldPop) {
    this.shouldPop = shouldPop;
    this.navController = navController;
  }

  @Override
  public final Object invoke() {
    TraceContext tracer = TraceContext.Companion.getInstance();
    if (tracer != null) {
      tracer.end();
    }
    // Each navigateUp call leaves one screen, so shouldPop set to true climbs two levels.
    if (shouldPop) {
      navController.navigateUp();
    }
    navController.navigateUp();
    return Unit.INSTANCE;
  }
}
