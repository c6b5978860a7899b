/*
 * A stateless lambda that takes a Composer and renders TrackingDetailsScreen.showSecondaryBanner,
 * always passing updateChangedFlags(1).
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableNoArgAction implements Function2 {
   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      TrackingDetailsScreen.showSecondaryBanner(composer,  RecomposeScopeImplKt.updateChangedFlags(1));
      return (Unit.INSTANCE);
   }
}
