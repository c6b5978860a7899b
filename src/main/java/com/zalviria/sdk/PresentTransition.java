/*
 * Runs the opening transition of a presentation. It consumes the pending presentation commands
 * from the manager, applies them to the activity's container, content, accessory and chat heads,
 * and then fades the base view from transparent to opaque over 400 ms. Each command is removed
 * once applied. onFinish runs from the fade's end action, after the manager's present flag is set.
 * When HIDE_CHAT_HEADS is pending, the content, bounds, accessory and SHOW_CHAT_HEADS commands are
 * skipped and stay queued.
 */
package com.zalviria.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.presentation.Accessory;
import com.zalviria.sdk.presentation.Content;
import com.zalviria.sdk.presentation.PresentationBounds;
import com.zalviria.sdk.presentation.PresentationCommand;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class PresentTransition extends PresentationBase {
   public ChatHeadsManager chatHeadsManager;

   @Override
   public void inject(final Function0<Unit> onFinish) {
      Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
      // Removed first so the selector, which checks PRESENT before any other command, does not
      // pick this transition again.
      this.getManager().removeAction(PresentationCommand.PRESENT);
      // Starts transparent so the fade at the end runs from 0 to 1.
      this.getActivity().getBaseView().setAlpha(0.0F);
      long animationDuration = 400L;
      // Visibility 4 is View.INVISIBLE, and alpha is also zeroed so the container stays hidden. If
      // SHOW_CONTENT_CONTAINER is pending too, the next block runs after this one and leaves the
      // container visible.
      if(this.getManager().getAction(PresentationCommand.HIDE_CONTENT_CONTAINER) != null) {
         this.getActivity().getContainerView().setVisibility(4);
         this.getActivity().getContainerView().setAlpha(0.0F);
         this.getManager().setContentContainerVisible(false);
         this.getManager().removeAction(PresentationCommand.HIDE_CONTENT_CONTAINER);
      }

      if(this.getManager().getAction(PresentationCommand.SHOW_CONTENT_CONTAINER) != null) {
         this.getActivity().getContainerView().setVisibility(0);
         this.getActivity().getContainerView().setAlpha(1.0F);
         this.getManager().setContentContainerVisible(true);
         this.getManager().removeAction(PresentationCommand.SHOW_CONTENT_CONTAINER);
      }

      Object action;
      if(this.getManager().getAction(PresentationCommand.HIDE_CHAT_HEADS) != null) {
         ZalviriaActivity activity = this.getActivity();
         ChatHeadsManager chatHeads = this.chatHeadsManager;
         if(chatHeads == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
         }

         // Content bounds come from the chat heads' presentation parameters instead of
         // SET_CONTENT_BOUNDS, and the container is forced visible below.
         activity.setContentBounds(chatHeads.getPresentationParams());
         chatHeads = this.chatHeadsManager;
         if(chatHeads == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
         }

         chatHeads.hide(animationDuration);
         this.getManager().setChatHeadsVisible(false);
         this.getActivity().getContainerView().setVisibility(0);
         this.getActivity().getContainerView().setAlpha(1.0F);
         this.getManager().setContentContainerVisible(true);
         this.getManager().removeAction(PresentationCommand.HIDE_CHAT_HEADS);
      } else {
         action = this.getManager().getAction(PresentationCommand.SET_CONTENT);
         if(action != null) {
            this.getActivity().showContent((Content)action);
            Content content = this.getActivity().getContent();
            if(content != null) {
               View view = content.getView();
               if(view != null) {
                  // Resets alpha to 1 because content views can be left faded to 0, as
                  // RemoveContentTransition does.
                  view.setAlpha(1.0F);
               }
            }

            this.getManager().removeAction(PresentationCommand.SET_CONTENT);
         }

         action = this.getManager().getAction(PresentationCommand.SET_CONTENT_BOUNDS);
         if(action != null) {
            this.getActivity().setContentBounds((PresentationBounds)action);
            this.getManager().removeAction(PresentationCommand.SET_CONTENT_BOUNDS);
         }

         action = this.getManager().getAction(PresentationCommand.ATTACH_ACCESSORY);
         if(action != null) {
            this.getActivity().showAccessory((Accessory)action);
            this.getManager().removeAction(PresentationCommand.ATTACH_ACCESSORY);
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
      }

      Accessory accessory = this.getActivity().getAccessory();
      if(accessory != null) {
         // Completion of the accessory show is not tracked; onFinish depends only on the base view
         // fade.
         accessory.scheduleShow(animationDuration, NoOpCallback.INSTANCE);
      }

      this.getActivity().getBaseView().animate().setDuration(animationDuration).alpha(1.0F).withEndAction(new Runnable() {
         @Override
         public final void run() {
            // Set first so the flag is already true when onFinish runs.
            PresentTransition.this.getManager().setPresentRequested(true);
            onFinish.invoke();
         }
      });
   }
}
