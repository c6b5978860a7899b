/*
 * Compose restart lambda for the composable d_2.a. It captures a transition, a listener, the
 * current and target states, an FwsNavigator and the original change flags, and replays them with
 * the new Composer on each invocation.
 */
package ui.animation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.d_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransitionContentComposable implements Function2 {
    public final Transition val$transition;
    public final Transition.d_2 val$transitionListener;
    public final Object val$currentState;
    public final Object val$targetState;
    public final FwsNavigator val$transitionSpec;
    /**
     * Change flags of the original call; on each invocation they are ORed with 1 before
     * updateChangedFlags.
     */
    public final int val$labelContent;

    public TransitionContentComposable(Transition transition, Transition.d_2 transitionListener, Object currentState, Object targetState, FwsNavigator transitionSpec, int labelContent) {
        this.val$transition = transition;
        this.val$transitionListener = transitionListener;
        this.val$currentState = currentState;
        this.val$targetState = targetState;
        this.val$transitionSpec = transitionSpec;
        this.val$labelContent = labelContent;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number number = (Number) o2;

        // intValue() throws NullPointerException for a null second argument; the value read is
        // discarded.
        number.intValue();
        // Example: a stored val$labelContent of 2 gives 2 | 1 = 3.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(val$labelContent | 1);
        // The captured values are passed in the same order they were stored in the constructor.
        d_2.a(val$transition, val$transitionListener, val$currentState, val$targetState, val$transitionSpec, composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
