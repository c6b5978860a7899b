/*
 * Redraws ShipDialogsKtKt.SubtitleText with the captured string whenever Compose restarts this
 * scope.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String inflateCoupons;
    public final int changed;

    public TextComposable(String inflateCoupons, int changed) {
        this.inflateCoupons = inflateCoupons;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed = 2 becomes 3 before updateChangedFlags. The per-parameter bits survive, and bit
        // 0 forces the restart.
        int backoff = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ShipDialogsKtKt.SubtitleText(inflateCoupons, composer, backoff);
        return Unit.INSTANCE;
    }
}
