/*
 * Replays BoxSizeScreens.InfoBanner with a CoroutineScope and a click callback captured at
 * construction, using the Composer from the first argument and a fixed flag of 1.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlainContent implements Function2 {
    public final CoroutineScope scope;

    /**
     * Click handler passed to the banner; this class never calls it.
     */
    public final Function0 onClick;

    public PlainContent(int value, CoroutineScope scope, Function0 onClick) {
        this.scope = scope;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        BoxSizeScreens.InfoBanner(scope, onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
