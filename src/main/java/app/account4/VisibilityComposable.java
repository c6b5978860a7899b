/*
 * Stores a visibility flag and a changed mask. On invoke it calls
 * NeighborAddressScreensKt.showVisibilityAnimation with the flag and flags from
 * updateChangedFlags(mask | 1).
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityComposable implements Function2 {
   public final boolean visible;
   public final int mask;

   public VisibilityComposable(boolean visible, int mask) {
      this.visible = visible;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // ORing with 1 sets the lowest bit whatever mask holds; a mask of 6 passes 7.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
      NeighborAddressScreensKt.showVisibilityAnimation(this.visible, composer, flags);
      return Unit.INSTANCE;
   }
}
