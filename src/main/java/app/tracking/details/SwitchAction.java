/*
 * A no-argument callback whose result depends on kind. kind 1 yields Boolean.TRUE, while kind 0
 * and any other value, such as 2, yield Unit.
 */
package app.tracking.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
   public final int kind;

   public SwitchAction(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         default: return (Unit.INSTANCE);
         case 0: return (Unit.INSTANCE);
         case 1: {
            // DragGestureDetectorKt's shouldAwaitTouchSlop { true }.
            return Boolean.TRUE;
         }
      }
   }
}
