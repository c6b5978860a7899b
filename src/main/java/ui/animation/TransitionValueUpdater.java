/*
 * Zero-argument update step for a RepeatingTransition.TransitionData. If the requested start or
 * target differs from the current pair, it stores the new values and spec, builds a fresh
 * WelviNixUiState animation, marks the owner running, clears finished and sets started. If both
 * values match, it changes nothing.
 */
package ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransitionValueUpdater implements Function0 {
    public final Number val$initialValue;
    public final RepeatingTransition.TransitionData val$this_with;
    public final Number val$targetValue;
    public final ActionButtonContent val$animationSpec;

    public TransitionValueUpdater(Number initialValue, RepeatingTransition.TransitionData thisWith, Number targetValue, ActionButtonContent animationSpec) {
        this.val$initialValue = initialValue;
        this.val$this_with = thisWith;
        this.val$targetValue = targetValue;
        this.val$animationSpec = animationSpec;
    }

    @Override
    public final Object invoke() {
        RepeatingTransition.TransitionData transitionData = this.val$this_with;
        Number number = val$initialValue;
        boolean equals = number.equals(transitionData.currentFrom);
        Number number2 = val$targetValue;
        // The values are compared with equals, so Integer 1 and Double 1.0 count as different and
        // restart the animation.
        if (!equals || !number2.equals(transitionData.currentTo)) {
            transitionData.currentFrom = number;
            transitionData.currentTo = number2;
            ActionButtonContent actionButtonContent = val$animationSpec;
            // A new spec takes effect only together with a value change; a different spec with
            // identical values is ignored.
            transitionData.spec = actionButtonContent;
            transitionData.animation = new WelviNixUiState(actionButtonContent, transitionData.label, number, number2, null);
            // The owner's running state is set to TRUE here, so any observer of isRunning sees the
            // restart.
            transitionData.owner.isRunning.setValue(Boolean.TRUE);
            transitionData.finished = false;
            transitionData.started = true;
        }
        return Unit.INSTANCE;
    }
}
