package app.ui.lambdas;

import androidx.compose.runtime.MutableState;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that reads from or resets the captured state, depending on the selector.
 */
public final class PairAction implements Function0 {
    public final int selector;
    public final MutableState state;

    /**
     * The state must be a LottieAnimationState for selector 0 and a u0_2 for any other selector, or invoke throws.
     */
    public PairAction(MutableState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.selector) {
            case 0:
                // Selector 0 returns the progress instead of Unit.
                result = ((LottieAnimationState) this.state).getProgress();
                break;
            default:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
