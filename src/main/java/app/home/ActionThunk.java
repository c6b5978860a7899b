package app.home;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose behaviour is chosen by kind. The type of target must match the
 * branch that kind selects, or the cast throws ClassCastException.
 */
public final class ActionThunk implements Function0 {
    public final Object target;
    public final int kind;

    public ActionThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 leaves the switch and returns the animation's progress. Kind 1 clears the state. Any
        // other kind runs target as a plain callback.
        switch (this.kind) {
            default: {
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = (MutableState)this.target;
                // Sets the held state to false; kind 1 does nothing else.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return ((com.airbnb.lottie.compose.LottieAnimatable)this.target).getProgress();
    }
}
