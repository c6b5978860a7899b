/*
 * Serves as a Compose content lambda that animates the phone from two Lottie animation states and
 * a flag fixed at construction. Each invoke passes these, with the Composer and
 * updateChangedFlags(1), to LocationComposablesKt.animatePhone. A null or non-Integer second
 * argument makes the cast throw.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import com.airbnb.lottie.compose.LottieAnimationState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualStateRenderer implements Function2 {
    public final LottieAnimationState first;
    public final LottieAnimationState second;
    public final boolean flag;

    public DualStateRenderer(LottieAnimationState first, LottieAnimationState second, boolean flag, int changed) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LocationComposablesKt.animatePhone(this.first, this.second, this.flag, composer, changed);
        return Unit.INSTANCE;
    }
}
