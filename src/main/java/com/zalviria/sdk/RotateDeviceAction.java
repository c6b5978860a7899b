/*
 * Action for RotateDevice whose rotation state starts as RotationState.UNDEFINED.
 */
package com.zalviria.sdk;

import com.zalviria.sdk.broadcasts.RotationState;

public final class RotateDeviceAction extends Action2 {
   private RotationState state;

   public RotateDeviceAction(ActionIdentifier identifier) {
      super(identifier);
      this.state = RotationState.UNDEFINED;
   }
}
