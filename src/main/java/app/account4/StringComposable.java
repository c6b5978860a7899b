/*
 * Each time it is invoked, calls NeighborAddressScreensKt.showCountryHint with a stored string,
 * the Composer, and flags from updateChangedFlags(1).
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringComposable implements Function2 {
   public final String text;

   public StringComposable(String text, int unused) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the Composer argument is used. changedArg is cast to Number and its value dropped.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      NeighborAddressScreensKt.showCountryHint(this.text, composer, flags);
      return Unit.INSTANCE;
   }
}
