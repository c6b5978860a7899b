/*
 * Mode 0 clears a RequesterInfoField by sending it an empty string. Any other mode passes false to
 * the StoreLocatorEvents toggle for the no-filter location dialog.
 */
package app.ui.delivery;

import app.address.model2.RequesterInfoField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storelocator.StoreLocatorEvents;

public final class ModeTargetAction2 implements Function0 {
   /**
    * Its runtime type must match the mode, because invoke casts it without checking.
    */
   public final Object target;
   // selects the body that invoke runs
   public final int mode;

   public ModeTargetAction2(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   public final Object invoke() {
      switch (this.mode) {
         case 0:
            ((RequesterInfoField)this.target).getOnValueEntered().invoke("");
            return Unit.INSTANCE;
         default:
            ((StoreLocatorEvents)this.target).getToggleNoFilterLocationDialog().invoke(Boolean.FALSE);
            return Unit.INSTANCE;
      }
   }
}
