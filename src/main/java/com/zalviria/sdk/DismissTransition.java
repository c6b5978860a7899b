/*
 * Closes the presentation. The base view fades to transparent over 400 ms, any attached accessory
 * hides over the same time, and chat heads are shown if SHOW_CHAT_HEADS is pending.
 * pendingAnimations counts the running animations, and each end callback calls tryFinish. Only the
 * call that brings the count to zero clears the manager's actions, resets the present flag,
 * detaches accessory and content, finishes the activity and then calls onFinish.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.presentation.Accessory;
import com.zalviria.sdk.presentation.PresentationCommand;

public final class DismissTransition extends PresentationBase {
   /**
    * Incremented once per started animation in inject and decremented in tryFinish. For example,
    * with an accessory it goes 0 → 2, and finishing happens on the second end callback.
    */
   private int pendingAnimations;
   public ChatHeadsManager chatHeadsManager;

   // Called as each animation ends; the last one closes the activity.
   private final synchronized void tryFinish(final Function0<Unit> onFinish) {
      --this.pendingAnimations;
      if(this.pendingAnimations == 0) {
         this.getManager().clearActions();
         this.getManager().setPresentRequested(false);
         this.getActivity().removeAccessory();
         this.getActivity().clearContent();
         this.getActivity().finish();
         // Zero resources turn off the activity's own exit animation, since the fade has already
         // run.
         this.getActivity().overridePendingTransition(0, 0);
         onFinish.invoke();
      }

   }

   @Override
   public void inject(final Function0<Unit> onFinish) {
      Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
      long duration = 400L;
      if(this.getManager().getAction(PresentationCommand.SHOW_CHAT_HEADS) != null) {
         ChatHeadsManager chatHeads = this.chatHeadsManager;
         if(chatHeads == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
         }

         chatHeads.show(duration);
         this.getManager().setChatHeadsVisible(true);
      }

      Accessory it = this.getActivity().getAccessory();
      if(it != null) {
         ++this.pendingAnimations;
         final class DismissCallback extends Lambda implements Function0 {
            DismissCallback() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.onDone();
               return Unit.INSTANCE;
            }

            public final void onDone() {
               DismissTransition.this.tryFinish(onFinish);
            }
         }

         it.scheduleHide(duration, new DismissCallback());
      }

      ++this.pendingAnimations;
      this.getActivity().getBaseView().animate().setDuration(duration).alpha(0.0F).withEndAction(new Runnable() {
         @Override
         public final void run() {
            DismissTransition.this.tryFinish(onFinish);
         }
      });
   }
}
