/*
 * Composable callback that redraws ReturnToSenderScreens.ActionButtons with three captured
 * zero-argument actions, passed in the order the constructor received them. The composer comes
 * from the first invoke argument, and the constructor's int is discarded.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThreeActionLambda implements Function2 {
  public final Function0 onPrimary;
  public final Function0 onSecondary;
  public final Function0 onTertiary;

  public ThreeActionLambda(Function0 function0, Function0 function02, Function0 function03, int i) {
    this.onPrimary = function0;
    this.onSecondary = function02;
    this.onTertiary = function03;
  }

  @Override
  public final Object invoke(Object v0, Object v1) {
    Composer currentComposer = (Composer)v0;
    ReturnToSenderScreens.ActionButtons(this.onPrimary, this.onSecondary, this.onTertiary, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
