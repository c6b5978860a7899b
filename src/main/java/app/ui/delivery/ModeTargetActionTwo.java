/*
 * Mode 0 sets the ReturnToSenderViewModel's loading value to false. Any other mode treats target
 * as a Function0 and runs it. Both cases return Unit.INSTANCE, whatever the wrapped action
 * returns.
 */
package app.ui.delivery;

import app.changedelivery.ReturnToSenderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeTargetActionTwo implements Function0 {
   public final Object target;
   // selects the body that invoke runs
   public final int mode;

   public ModeTargetActionTwo(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   public final Object invoke() {
      switch (this.mode) {
         case 0:
            ((ReturnToSenderViewModel)this.target).getLoadingLive().setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         default:
            ((Function0)this.target).invoke();
            return Unit.INSTANCE;
      }
   }
}
