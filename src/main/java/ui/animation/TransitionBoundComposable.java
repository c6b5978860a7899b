/*
 * Restart lambda for a transition. It stores a target state and the original change flags, and on
 * each invocation rebuilds the flags and passes them, with the new Composer, to
 * animateTo$animation_core, Kotlin's mangled name for an internal function.
 */
package ui.animation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls animateTo on the captured transition again with its target state.
 */
public final class TransitionBoundComposable implements Function2 {
    public final Transition val$this_Transition;
    public final Object val$targetState;
    /**
     * Holds the change flags of the original call, which are ORed with 1 on each invocation.
     */
    public final int val$content;

    public TransitionBoundComposable(Transition thisTransition, Object targetState, int content) {
        this.val$this_Transition = thisTransition;
        this.val$targetState = targetState;
        this.val$content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number number = (Number) o2;

        number.intValue();
        // Example: a stored val$content of 4 gives 4 | 1 = 5 before updateChangedFlags.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(val$content | 1);
        val$this_Transition.animateTo$animation_core(val$targetState, composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
