/*
 * Calls NeighborAddressScreensKt.showShipToHeader with the given Composer and flags from
 * updateChangedFlags(1). changedArg must be a Number, but its value is not passed on.
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultComposable implements Function2 {
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      NeighborAddressScreensKt.showShipToHeader(composer, flags);
      return Unit.INSTANCE;
   }
}
