/*
 * Animates a change of content bounds with an Android ChangeBounds transition lasting 400 ms. The
 * content is swapped or cleared first; then the transition is begun on the base view and
 * SET_CONTENT_BOUNDS is applied. The class listens to its own transition and calls the stored
 * onFinish from onTransitionEnd.
 */
package com.zalviria.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;

import com.zalviria.sdk.presentation.Content;
import com.zalviria.sdk.presentation.PresentationBounds;
import com.zalviria.sdk.presentation.PresentationCommand;

public final class ResizeTransition extends PresentationBase implements Transition.TransitionListener {
   private Function0<Unit> onFinishCallback;

   @Override
   public void inject(Function0<Unit> onFinish) {
      Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
      Object content = this.getManager().getAction(PresentationCommand.SET_CONTENT);
      if(content != null) {
         this.getActivity().showContent((Content)content);
      } else {
         // Without a pending SET_CONTENT, the activity's content is cleared rather than kept.
         this.getActivity().clearContent();
      }

      ChangeBounds transition = new ChangeBounds();
      transition.setDuration(400L);
      transition.addListener(this);
      // Stored before the transition starts so onTransitionEnd can find it.
      this.onFinishCallback = onFinish;
      // beginDelayedTransition records the current state of the view tree, and changes made after
      // it, such as setContentBounds below, are animated at the next layout pass.
      TransitionManager.beginDelayedTransition(this.getActivity().getBaseView(), transition);
      Object bounds = this.getManager().getAction(PresentationCommand.SET_CONTENT_BOUNDS);
      if(bounds != null) {
         this.getActivity().setContentBounds((PresentationBounds)bounds);
      }

      this.getManager().removeAction(PresentationCommand.SET_CONTENT_BOUNDS);
   }

   @Override
   public void onTransitionCancel(Transition transition) {
   }

   @Override
   public void onTransitionEnd(Transition transition) {
      Function0<Unit> callback = this.onFinishCallback;
      if(callback != null) {
         callback.invoke();
      }

   }

   @Override
   public void onTransitionPause(Transition transition) {
   }

   @Override
   public void onTransitionResume(Transition transition) {
   }

   @Override
   public void onTransitionStart(Transition transition) {
   }
}
