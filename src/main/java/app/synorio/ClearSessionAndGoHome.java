package app.synorio;

import analytics.TraceContext;
import app.support.AppConfig;
import com.galberio.mobile.android.navigation.destination.HomeDestination;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import sysator.SysaTorViewModel;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that starts the "yes" confirmation coroutine, then either resets to a fresh home
 * screen or only backs out of this screen.
 */
public final class ClearSessionAndGoHome implements Function0 {

  public final CoroutineScope scope;

  public final boolean isGuest;

  public final NavController2 navController;

  public final SysaTorViewModel viewModel;

  public ClearSessionAndGoHome(
      NavController2 navController, CoroutineScope scope, SysaTorViewModel viewModel, boolean isGuest) {
    this.scope = scope;
    this.isGuest = isGuest;
    this.navController = navController;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    // Launched before the branch, so it runs whichever way navigation goes; the trailing 3 is
    // passed as given to the launcher.
    CoroutineLauncher.launch(scope, null, null, new DeliveryConfirmYesAction(viewModel, null), 3);
    // Guests and valid sessions both leave through home, after the shared environment holder is
    // cleared.
    if (isGuest || AppConfig.isSessionValid) {
      AppConfig.Companion.getClass();
      AppConfig.AppEnvironmentHolder.clear();
      NavController2.navigate(navController, new HomeDestination.HomeScreen(null, null, null, null, null, false, 1015), null, 6);
    } else {
      // Otherwise the error flag is dropped first, so the error state is not left set once this
      // screen is popped.
      viewModel.hasError.setValue(Boolean.FALSE);
      TraceContext tracer = TraceContext.Companion.getInstance();
      // The tracer instance may be absent, and then only the session reset is skipped.
      if (tracer != null) {
        tracer.clearSession();
      }
      navController.navigateUp();
    }
    return Unit.INSTANCE;
  }
}
