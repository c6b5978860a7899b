/*
 * Re-runs DeliveryScreens.RetryButton with the captured callback whenever it is invoked with a
 * Composer and an Integer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function0 $callback;
    public final int $i;

    public ContentLambda(int i, Function0 callback) {
        this.$callback = callback;
        this.$i = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The Integer argument is ignored. Bit 0 is set on the captured mask before
        // updateChangedFlags adjusts it for the repeated call.
        DeliveryScreens.RetryButton(this.$callback, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1));
        return Unit.INSTANCE;
    }
}
