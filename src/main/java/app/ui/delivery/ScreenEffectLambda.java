/*
 * Composable callback with no captured state that redraws TrackingCards.renderSubTitles with the
 * composer from its first argument and changed flags derived from 1.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenEffectLambda implements Function2 {
  @Override
  public final Object invoke(Object v0, Object v1) {
    Composer currentComposer = (Composer)v0;
    TrackingCards.renderSubTitles(currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
