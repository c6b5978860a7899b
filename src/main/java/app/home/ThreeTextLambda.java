/*
 * Re-runs ToMeShipmentsScreen.ShipperNameText with three captured strings and a modifier each time
 * it receives a Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeTextLambda implements Function2 {
    public final String $title;
    public final String $it;
    public final String $move;
    public final Modifier $modifier;
    public final int $changed;

    /**
     * The mask and the modifier come first here, but invoke passes the three strings first and the
     * modifier fourth.
     */
    public ThreeTextLambda(int changed, Modifier modifier, String title, String it, String move) {
        this.$title = title;
        this.$it = it;
        this.$move = move;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The Integer argument is dropped, and the captured mask gets bit 0 set before
        // updateChangedFlags.
        ToMeShipmentsScreen.ShipperNameText(this.$title, this.$it, this.$move, this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
