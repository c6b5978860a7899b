/*
 * Serves as a Compose content lambda that animates a tab from two Lottie animation states and a
 * flag captured at construction. Invoke passes them, with the Composer and updateChangedFlags(1),
 * to LocationComposablesKt.animateTab. The second argument must be a non-null Integer, or the cast
 * throws.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import com.airbnb.lottie.compose.LottieAnimationState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualStateAction implements Function2 {
    public final LottieAnimationState first;
    public final LottieAnimationState second;
    public final boolean flag;

    public DualStateAction(LottieAnimationState first, LottieAnimationState second, boolean flag, int changed) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LocationComposablesKt.animateTab(this.first, this.second, this.flag, composer, changed);
        return Unit.INSTANCE;
    }
}
