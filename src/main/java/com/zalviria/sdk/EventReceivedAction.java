/*
 * Action for EventReceived that carries an InteractionEvent payload, null until setPayload is
 * called; the setter accepts null.
 */
package com.zalviria.sdk;

public final class EventReceivedAction extends Action2 {
   private InteractionEvent payload;

   public EventReceivedAction(ActionIdentifier identifier) {
      super(identifier);
   }

   public final void setPayload(InteractionEvent payload) {
      this.payload = payload;
   }

   public final InteractionEvent getPayload() {
      return this.payload;
   }
}
