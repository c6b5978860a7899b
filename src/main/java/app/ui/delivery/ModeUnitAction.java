/*
 * A no-argument action that returns Unit.INSTANCE for every mode value, so the stored mode changes
 * neither the result nor any state.
 */
package app.ui.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeUnitAction implements Function0 {
   public final int mode;

   public ModeUnitAction(int mode) {
      this.mode = mode;
   }

   public final Object invoke() {
      switch (this.mode) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
