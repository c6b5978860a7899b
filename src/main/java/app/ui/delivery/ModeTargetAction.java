/*
 * A no-argument action whose effect on target depends on mode. It clears a requester field, shows
 * a ship-to view, calls a boolean callback with true, or clears a tracking email.
 */
package app.ui.delivery;

import app.address.model2.RequesterInfoField;

import app.shipping.ui.ShipToViewModel;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModeTargetAction implements Function0 {
   public final Object target;
   // selects the body that invoke runs
   public final int mode;

   public ModeTargetAction(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   public final Object invoke() {
      switch (this.mode) {
         case 0:
            ((RequesterInfoField)this.target).getOnValueEntered().invoke("");
            return Unit.INSTANCE;
         case 1:
            ((ShipToViewModel)this.target).visibleState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 2:
            ((Function1)this.target).invoke(Boolean.TRUE);
            // Unlike the other branches, this one returns Boolean.FALSE, so a caller reading the
            // result sees a Boolean here.
            return Boolean.FALSE;
         default:
            ((TrackingDetailsViewModel)this.target).setEmail("");
            return Unit.INSTANCE;
      }
   }
}
