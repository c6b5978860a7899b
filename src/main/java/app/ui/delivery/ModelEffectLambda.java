/*
 * Composable callback that redraws ReturnToSenderScreens.ReturnDetailsCard for the captured view
 * model with the composer from its first argument; the constructor's int and the second invoke
 * argument are not used.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.changedelivery.ReturnToSenderViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelEffectLambda implements Function2 {
  public final ReturnToSenderViewModel model;

  public ModelEffectLambda(ReturnToSenderViewModel returnToSenderViewModel, int i) {
    this.model = returnToSenderViewModel;
  }

  @Override
  public final Object invoke(Object v0, Object v1) {
    Composer currentComposer = (Composer)v0;
    ReturnToSenderScreens.ReturnDetailsCard(this.model, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
