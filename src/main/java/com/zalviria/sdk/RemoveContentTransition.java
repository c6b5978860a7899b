/*
 * Fades out the current content view and hides any attached accessory, each over 400 ms, and
 * reports completion through onFinish once both have ended. REMOVE_CONTENT and DETACH_ACCESSORY
 * are consumed at the start. The accessory is detached from the activity in its own callback,
 * while the content view is only faded.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.presentation.Accessory;
import com.zalviria.sdk.presentation.Content;
import com.zalviria.sdk.presentation.PresentationCommand;

public final class RemoveContentTransition extends PresentationBase {
   /**
    * Number of animations still running. For example, content plus accessory gives 2, and onFinish
    * fires on the second tryFinish call.
    */
   private int pendingAnimations;

   // Called as each animation ends; the last one reports completion.
   private final synchronized void tryFinish(Function0<Unit> onFinish) {
      --this.pendingAnimations;
      if(this.pendingAnimations == 0) {
         onFinish.invoke();
      }

   }

   @Override
   public void inject(final Function0<Unit> onFinish) {
      Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
      // Both commands are removed up front, so the selector, which picks this transition when
      // either one is pending, moves on next time.
      this.getManager().removeAction(PresentationCommand.REMOVE_CONTENT);
      this.getManager().removeAction(PresentationCommand.DETACH_ACCESSORY);
      long animationDuration = 400L;
      Content content = this.getActivity().getContent();
      if(content != null) {
         // With no content and no accessory nothing is counted, so completion is reported directly below.
         ++this.pendingAnimations;
         content.getView().animate().setDuration(animationDuration).alpha(0.0F).withEndAction(new Runnable() {
            @Override
            public final void run() {
               RemoveContentTransition.this.tryFinish(onFinish);
            }
         });
      }

      Accessory it = this.getActivity().getAccessory();
      if(it != null) {
         ++this.pendingAnimations;
         final class RemoveContentCallback extends Lambda implements Function0 {
            RemoveContentCallback() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.onDone();
               return Unit.INSTANCE;
            }

            public final void onDone() {
               // Detached before tryFinish so the accessory is gone by the time completion can be
               // reported.
               RemoveContentTransition.this.getActivity().removeAccessory();
               RemoveContentTransition.this.tryFinish(onFinish);
            }
         }

         it.scheduleHide(animationDuration, new RemoveContentCallback());
      }

      if(content == null && it == null) {
         onFinish.invoke();
      }

   }
}
