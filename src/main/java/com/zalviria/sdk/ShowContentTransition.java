/*
 * Shows new content and accessories in place. Pending ATTACH_ACCESSORY, SET_CONTENT and
 * SHOW_CHAT_HEADS commands are applied and removed, and the container view fades out or in for a
 * pending HIDE_ or SHOW_CONTENT_CONTAINER. The content view and accessory are then faded or shown
 * in over 400 ms. pendingAnimations counts the content and accessory animations, and the last
 * tryFinish updates the manager's container flag, removes the container commands and calls
 * onFinish.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.presentation.Accessory;
import com.zalviria.sdk.presentation.Content;
import com.zalviria.sdk.presentation.PresentationCommand;

public final class ShowContentTransition extends PresentationBase {
   /**
    * Counts only the content fade and the accessory show; the container fades started in inject
    * are not included.
    */
   private int pendingAnimations;
   public ChatHeadsManager chatHeadsManager;

   // Called as each animation ends; the last one applies the container visibility and reports completion.
   private final synchronized void tryFinish(Function0<Unit> onFinish) {
      --this.pendingAnimations;
      if(this.pendingAnimations == 0) {
         // Checked in this order, so if both container commands are pending, the manager ends with
         // the container marked visible.
         if(this.getManager().getAction(PresentationCommand.HIDE_CONTENT_CONTAINER) != null) {
            this.getManager().setContentContainerVisible(false);
            this.getManager().removeAction(PresentationCommand.HIDE_CONTENT_CONTAINER);
         }

         if(this.getManager().getAction(PresentationCommand.SHOW_CONTENT_CONTAINER) != null) {
            this.getManager().setContentContainerVisible(true);
            this.getManager().removeAction(PresentationCommand.SHOW_CONTENT_CONTAINER);
         }

         onFinish.invoke();
      }

   }

   @Override
   public void inject(final Function0<Unit> onFinish) {
      Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
      long animationDuration = 400L;
      // Attachment and content are applied before getAccessory and getContent are read below, so
      // the show animations run on the activity's state after these commands.
      Object view = this.getManager().getAction(PresentationCommand.ATTACH_ACCESSORY);
      if(view != null) {
         this.getActivity().showAccessory((Accessory)view);
         this.getManager().removeAction(PresentationCommand.ATTACH_ACCESSORY);
      }

      view = this.getManager().getAction(PresentationCommand.SET_CONTENT);
      if(view != null) {
         this.getActivity().showContent((Content)view);
         this.getManager().removeAction(PresentationCommand.SET_CONTENT);
      }

      if(this.getManager().getAction(PresentationCommand.SHOW_CHAT_HEADS) != null) {
         ChatHeadsManager chatHeads = this.chatHeadsManager;
         if(chatHeads == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
         }

         chatHeads.show(animationDuration);
         this.getManager().setChatHeadsVisible(true);
         this.getManager().removeAction(PresentationCommand.SHOW_CHAT_HEADS);
      }

      if(this.getManager().getAction(PresentationCommand.HIDE_CONTENT_CONTAINER) != null) {
         // Visibility 0 is View.VISIBLE; the container is made visible so the fade to transparent
         // can be seen. The command stays pending until tryFinish.
         this.getActivity().getContainerView().setVisibility(0);
         this.getActivity().getContainerView().animate().setDuration(animationDuration).alpha(0.0F);
      }

      if(this.getManager().getAction(PresentationCommand.SHOW_CONTENT_CONTAINER) != null) {
         this.getActivity().getContainerView().setVisibility(0);
         this.getActivity().getContainerView().animate().setDuration(animationDuration).alpha(1.0F);
      }

      view = this.getActivity().getContent();
      if(view != null) {
         // With neither content nor accessory the count stays zero and the end of inject finishes directly.
         ++this.pendingAnimations;
         ((Content)view).getView().animate().setDuration(animationDuration).alpha(1.0F).withEndAction(new Runnable() {
            @Override
            public final void run() {
               ShowContentTransition.this.tryFinish(onFinish);
            }
         });
      }

      Accessory it = this.getActivity().getAccessory();
      if(it != null) {
         ++this.pendingAnimations;
         final class ShowContentCallback extends Lambda implements Function0 {
            ShowContentCallback() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.onDone();
               return Unit.INSTANCE;
            }

            public final void onDone() {
               ShowContentTransition.this.tryFinish(onFinish);
            }
         }

         it.scheduleShow(animationDuration, new ShowContentCallback());
      }

      // Raising the count to 1 lets tryFinish bring it back to 0 and run the same finishing steps,
      // so the container commands are still applied. For example, with neither content nor
      // accessory the count goes 0 → 1 → 0.
      if(this.pendingAnimations == 0) {
         ++this.pendingAnimations;
         this.tryFinish(onFinish);
      }

   }
}
