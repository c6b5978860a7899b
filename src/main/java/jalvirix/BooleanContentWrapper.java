/*
 * Restart lambda that redraws SelriRelScreen.PreferenceTypeOptions with the captured enabled value
 * and the Composer handed to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentWrapper implements Function2 {

    public final boolean enabled;

    public BooleanContentWrapper(boolean enabled, int changed) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The flag mask here is always the constant 1, because the constructor does not keep its
        // changed argument.
        SelriRelScreen.PreferenceTypeOptions(this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
