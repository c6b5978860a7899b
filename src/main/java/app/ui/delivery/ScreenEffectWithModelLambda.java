/*
 * Composable callback that redraws ChangeDeliveryScreens2.TopBar for the captured navigation
 * controller, taking the composer from its first argument; the constructor's int and the second
 * invoke argument are not used.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenEffectWithModelLambda implements Function2 {
  public final NavHostController model;

  public ScreenEffectWithModelLambda(NavHostController navController, int i) {
    this.model = navController;
  }

  @Override
  public final Object invoke(Object v0, Object v1) {
    Composer currentComposer = (Composer)v0;
    ChangeDeliveryScreens2.TopBar(this.model, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
