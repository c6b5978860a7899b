/*
 * Replays SysaTorScreenKt2.SysaTorEffects with the captured GetBrineRenState holder, a Function3
 * content lambda and the nav controller, each time it is invoked with a Composer and an Integer.
 */
package app.synorio;

import delivery.instructions.GetBrineRenState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for SysaTorEffects; the trailing constructor int is dropped.
 */
public final class HostContentComposable implements Function2 {

  public final GetBrineRenState stateHolder;

  public final Function3 content;

  public final NavController navController;

  public HostContentComposable(GetBrineRenState stateHolder, Function3 content,
                               NavController navController, int i) {
    this.stateHolder = stateHolder;
    this.content = content;
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Only the fixed value 1 feeds updateChangedFlags here.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    // The nav controller is stored as a NavController but passed on as a NavHostController, so it
    // must be one at runtime or the cast throws ClassCastException.
    SysaTorScreenKt2.SysaTorEffects(stateHolder, content, (androidx.navigation.NavHostController) navController, composer, changed);
    return Unit.INSTANCE;
  }
}
