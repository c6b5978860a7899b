/*
 * Re-runs EnrollmentScreenKt.ErrorDialog with the captured nav controller and open flag whenever
 * it is invoked with a Composer and an Integer.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmationComposable implements Function2 {

  public final NavController navController;

  public final boolean isOpen;

  public ConfirmationComposable(NavController navController, boolean isOpen, int i) {
    this.navController = navController;
    this.isOpen = isOpen;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The Integer argument is type-checked and then dropped; the forwarded flags are
    // updateChangedFlags(1) and are not derived from it.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    EnrollmentScreenKt.ErrorDialog(navController, isOpen, composer, changed);
    return Unit.INSTANCE;
  }
}
