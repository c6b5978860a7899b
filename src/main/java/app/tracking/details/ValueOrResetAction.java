package app.tracking.details;

import androidx.compose.runtime.MutableState;

import com.airbnb.lottie.compose.LottieAnimatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The type of state must fit kind: LottieAnimatable for 0, u0_2 for anything else.
 */
public final class ValueOrResetAction implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    public final Object state;

    public ValueOrResetAction(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LottieAnimatable valueHolder = (LottieAnimatable) this.state;
                // Returns the progress rather than Unit.
                return valueHolder.getProgress();
            default:
                MutableState mutableState = (MutableState) this.state;
                // Resetting always stores FALSE.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
