/*
 * Action for ScreenTouched that holds the MotionEvent passed to setTouchEvent by reference, null
 * until it is set.
 */
package com.zalviria.sdk;

import android.view.MotionEvent;

public final class ScreenTouchedAction extends Action2 {
   private MotionEvent touchEvent;

   public ScreenTouchedAction(ActionIdentifier identifier) {
      super(identifier);
   }

   public final void setTouchEvent(MotionEvent touchEvent) {
      this.touchEvent = touchEvent;
   }

   public final MotionEvent getTouchEvent() {
      return this.touchEvent;
   }
}
