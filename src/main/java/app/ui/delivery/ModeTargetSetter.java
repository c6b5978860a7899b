/*
 * Mode 0 sends an empty string to a RequesterInfoField's value-entered callback. Any other mode
 * sets a MutableState to Boolean.TRUE. The target must be the type that the mode expects, since
 * the cast is unchecked until it runs.
 */
package app.ui.delivery;

import androidx.compose.runtime.MutableState;
import app.address.model2.RequesterInfoField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeTargetSetter implements Function0 {
   public final Object target;
   // selects the body that invoke runs
   public final int mode;

   public ModeTargetSetter(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   public final Object invoke() {
      switch (this.mode) {
         case 0:
            ((RequesterInfoField)this.target).getOnValueEntered().invoke("");
            return Unit.INSTANCE;
         default:
            ((MutableState)this.target).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }
}
