/*
 * Forwards three stored strings, in constructor order and with the Composer, to
 * NeighborAddressScreensKt.showFormattedAddress, using flags from updateChangedFlags(1).
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeStringComposable implements Function2 {
   /**
    * first, second and third are all Strings, so the compiler cannot catch them being passed in
    * the wrong order. showFormattedAddress receives them by position alone.
    */
   public final String first;
   public final String second;
   public final String third;

   public ThreeStringComposable(String first, String second, String third, int unused) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      NeighborAddressScreensKt.showFormattedAddress(this.first, this.second, this.third, composer, flags);
      return Unit.INSTANCE;
   }
}
