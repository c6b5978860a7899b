/*
 * A no-argument action that returns Unit.INSTANCE for all four switch outcomes, so the stored mode
 * changes neither the result nor any state.
 */
package app.ui.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeUnitAction2 implements Function0 {
   public final int mode;

   public ModeUnitAction2(int mode) {
      this.mode = mode;
   }

   public final Object invoke() {
      switch (this.mode) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return Unit.INSTANCE;
         case 2:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
