/*
 * One-argument callback with two behaviours chosen by the variant given at construction. Each
 * variant reads the two captured objects as different types. Variant 0 serves as a
 * disposable-effect body for a transition and one of its animation states. Any other variant
 * handles a FocusEvent: it converts the event position to a text offset using the layout currently
 * held in a MutableState, then passes that offset to a captured callback.
 */
package ui.animation;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.animation.core.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import text.TextLayoutInfo;

import geometry.FocusEvent;

public final class TransitionListenerFunction implements Function1 {
    public final int $switch;
    /**
     * Holds a Transition in variant 0 and a MutableState of TextLayoutInfo in any other variant.
     */
    public final Object val$state;
    /**
     * Holds a TransitionAnimationState in variant 0 and a Function1 taking the text offset in any
     * other variant.
     */
    public final Object val$onSelected;

    public TransitionListenerFunction(int variant, Object state, Object onSelected) {
        $switch = variant;
        this.val$state = state;
        this.val$onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($switch) {
            // Variant 0 adds the animation state to the transition's animations and returns a
            // TransitionDisposable for the pair.
            case 0:
                Transition transition = (Transition) this.val$state;
                Transition.TransitionAnimationState animationState = (Transition.TransitionAnimationState) this.val$onSelected;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                transition.addAnimation$animation_core(animationState);
                return new TransitionDisposable(transition, animationState);
            // Every variant other than 0 lands here, so the captured objects must be a
            // MutableState and a Function1, or the casts throw.
            default:
                State mutableState2 = (MutableState) this.val$state;
                Function1 function1 = (Function1) this.val$onSelected;
                FocusEvent focusEvent = (FocusEvent) obj;
                TextLayoutInfo textLayoutResult = (TextLayoutInfo) mutableState2.getValue();
                // When the state holds null, the event is dropped and the callback is not called.
                if (textLayoutResult != null) {
                    function1.invoke(textLayoutResult.layout.offsetForPosition(focusEvent.position));
                }
                return Unit.INSTANCE;
        }
    }
}
