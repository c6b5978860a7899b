/*
 * Wraps drawStatusIcon as a two-argument Composer callback and passes the captured boolean through
 * unchanged.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda that renders drawStatusIcon for the captured flag.
 */
public final class EnabledLambda implements Function2 {
    public final /* synthetic */ boolean f$0;

    public /* synthetic */ EnabledLambda(boolean z, int i) {
        this.f$0 = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the getClass check throws; its value
        // is then ignored, and the changed flags come from the constant 1.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        OptionDropdownKt.drawStatusIcon(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
