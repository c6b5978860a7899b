/*
 * Replays SysaTorScreenKt2.SysaTorScreen with the captured NavHostController, view model, login
 * flag and coroutine scope, supplying the Composer each time it is invoked.
 */
package app.synorio;

import sysator.SysaTorViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SysaTorScreen (the cancel link) that keeps the caller's flags.
 */
public final class ScreenComposable implements Function2 {

  public final NavHostController navController;

  public final SysaTorViewModel viewModel;

  public final boolean isLoggedIn;

  public final CoroutineScope scope;

  /**
   * The caller's stored flags; invoke ORs in 1 before updateChangedFlags, so flags 2 is forwarded
   * as updateChangedFlags(3).
   */
  public final int flags;

  public ScreenComposable(NavHostController navController, SysaTorViewModel viewModel, boolean isLoggedIn, CoroutineScope scope, int i) {
    this.navController = navController;
    this.viewModel = viewModel;
    this.isLoggedIn = isLoggedIn;
    this.scope = scope;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The Integer argument is unboxed and discarded, so a null there throws NullPointerException;
    // it does not affect the flags.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    SysaTorScreenKt2.SysaTorScreen(navController, viewModel, isLoggedIn, scope, composer, changed);
    return Unit.INSTANCE;
  }
}
