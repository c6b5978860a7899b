/*
 * Chooses which transition runs next from the manager's pending commands and takes it from the
 * matching injected provider. The order is PRESENT, then REMOVE_CONTENT or DETACH_ACCESSORY, then
 * SET_CONTENT_BOUNDS, then SET_CONTENT or ATTACH_ACCESSORY, then DISMISS; with none of these
 * pending, the result is null. For example, pending SET_CONTENT and SET_CONTENT_BOUNDS select
 * ResizeTransition, which handles the content itself.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.PresentationCommand;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class TransitionSelector {
   /**
    * Lazy, so the manager is only obtained on the first getTransition call.
    */
   public Lazy<PresentationManager> presentationManager;
   public Provider<PresentTransition> transitionPresent;
   public Provider<RemoveContentTransition> transitionRemoveContent;
   public Provider<ResizeTransition> transitionResize;
   public Provider<ShowContentTransition> transitionShowContent;
   public Provider<DismissTransition> transitionDismiss;

   // Picks the transition for the pending presentation commands, or null without an activity.
   public final PresentationBase getTransition() {
      Lazy<PresentationManager> managerLazy = this.presentationManager;
      if(managerLazy == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presentationManager");
      }

      PresentationManager manager = managerLazy.get();
      Object transition = null;
      // Without an activity, no command is checked and null is returned.
      ZalviriaActivity it = manager.getActivity();
      if(it != null) {
         Provider provider;
         String propertyName;
         if(manager.getAction(PresentationCommand.PRESENT) != null) {
            provider = this.transitionPresent;
            if(provider == null) {
               propertyName = "transitionPresent";
               // Throws, so a provider that was never injected ends the call here instead of
               // reaching provider.get.
               Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            }
         } else if(manager.getAction(PresentationCommand.REMOVE_CONTENT) == null && manager.getAction(PresentationCommand.DETACH_ACCESSORY) == null) {
            if(manager.getAction(PresentationCommand.SET_CONTENT_BOUNDS) != null) {
               provider = this.transitionResize;
               if(provider == null) {
                  propertyName = "transitionResize";
                  Intrinsics.throwUninitializedPropertyAccessException(propertyName);
               }
            } else if(manager.getAction(PresentationCommand.SET_CONTENT) == null && manager.getAction(PresentationCommand.ATTACH_ACCESSORY) == null) {
               // Reached only when no other command matched; transition stays null unless DISMISS
               // is pending.
               if(manager.getAction(PresentationCommand.DISMISS) != null) {
                  provider = this.transitionDismiss;
                  if(provider == null) {
                     propertyName = "transitionDismiss";
                     Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                  }

                  transition = provider.get();
               }

               // Returns early because this branch fetches its own transition instead of sharing
               // the provider.get below.
               return (PresentationBase)transition;
            } else {
               provider = this.transitionShowContent;
               if(provider == null) {
                  propertyName = "transitionShowContent";
                  Intrinsics.throwUninitializedPropertyAccessException(propertyName);
               }
            }
         } else {
            provider = this.transitionRemoveContent;
            if(provider == null) {
               propertyName = "transitionRemoveContent";
               Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            }
         }

         // Shared exit for the present, remove, resize and show-content branches.
         return (PresentationBase)provider.get();
      } else {
         return null;
      }
   }
}
