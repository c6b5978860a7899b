/*
 * Click handler that first launches DeliveryConfirmYesAction on the given coroutine scope, then
 * either leaves for the home screen or steps back one screen. Guests, and callers while AppConfig
 * reports a valid session, get the environment holder cleared and a navigation to HomeScreen.
 * Everyone else gets the view model's error flag reset, the tracer's session cleared and a
 * navigateUp.
 */
package app.synorio;

import tracing.TraceContext;
import app.support.AppConfig;
import com.galberio.mobile.android.navigation.destination.HomeDestination;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import sysator.SysaTorViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSessionAndGoHome implements Function0 {

  public final CoroutineScope scope;

  public final boolean isGuest;

  public final NavHostController navController;

  public final SysaTorViewModel viewModel;

  public ClearSessionAndGoHome(
      NavHostController navController, CoroutineScope scope, SysaTorViewModel viewModel, boolean isGuest) {
    this.scope = scope;
    this.isGuest = isGuest;
    this.navController = navController;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    // The branch below runs as soon as this call returns; nothing here waits for the launched
    // work.
    CoroutineLauncher.launch(scope, null, null, new DeliveryConfirmYesAction(viewModel, null), 3);
    if (isGuest || AppConfig.isSessionValid) {
      AppConfig.AppEnvironmentHolder.getClass();
      AppConfig.AppEnvironmentHolder.clear();
      navController.navigate(new HomeDestination.HomeScreen(null, null, null, null, null, false, 1015));
    } else {
      viewModel.hasError.setValue(Boolean.FALSE);
      TraceContext tracer = TraceContext.Companion.getInstance();
      // When TraceContext has no instance, the session step is skipped and navigation still
      // happens.
      if (tracer != null) {
        tracer.clearSession();
      }
      navController.navigateUp();
    }
    return Unit.INSTANCE;
  }
}
