/*
 * Restart lambda with no captured values. Each invoke calls SelriRelScreens.LocationOptionsRows
 * with the given Composer and the fixed mask 1, so all instances behave alike.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoArgContentWrapper implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        SelriRelScreens.LocationOptionsRows((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
