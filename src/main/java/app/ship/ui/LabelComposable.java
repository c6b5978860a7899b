/*
 * Redraws ShipDialogsKtKt.TitleText with the captured string when Compose recomposes this scope.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {
    public final String inflateCoupons;
    public final int changed;

    public LabelComposable(String inflateCoupons, int changed) {
        this.inflateCoupons = inflateCoupons;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored flags so the call is forced. changed = 4 becomes 5, and an
        // already odd value is left as it is.
        int backoff = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ShipDialogsKtKt.TitleText(inflateCoupons, composer, backoff);
        return Unit.INSTANCE;
    }
}
