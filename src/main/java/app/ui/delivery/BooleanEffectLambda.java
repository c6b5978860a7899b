/*
 * Composable callback that redraws DeliveryTimesScreen.AnimatedHint with the captured flag and the
 * composer it receives; the second argument and the constructor's int are ignored.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanEffectLambda implements Function2 {
  public final boolean enabled;

  public BooleanEffectLambda(boolean z, int i) {
    this.enabled = z;
  }

  @Override
  public final Object invoke(Object v0, Object v1) {
    Composer currentComposer = (Composer)v0;
    DeliveryTimesScreen.AnimatedHint(this.enabled, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
