/*
 * Stores a DravoVexViewModel, and on invoke renders NeighborAddressScreensKt.showOptionToggle for
 * it with the Composer and flags from updateChangedFlags(1).
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import app.miratec.DravoVexViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateComposable implements Function2 {
   public final DravoVexViewModel state;

   public StateComposable(DravoVexViewModel dravoVexViewModel, int unused) {
      this.state = dravoVexViewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // changedArg is unboxed, so it must be a Number, but its value does not reach the flags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      NeighborAddressScreensKt.showOptionToggle(this.state, composer, flags);
      return Unit.INSTANCE;
   }
}
