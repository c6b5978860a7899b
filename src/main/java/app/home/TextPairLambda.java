/*
 * Stores one call's inputs so that the call can be repeated. The constructor order (value, title,
 * changed, subtitle) differs from the call order (title, subtitle, value), and invoke does the
 * reordering by field name.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Function2 that recomposes ShipmentCardTextsKt.TextComposable with a title, subtitle
 * and int value.
 */
public final class TextPairLambda implements Function2 {
    public final int value;
    public final String title;
    public final String subtitle;
    public final int changed;

    public TextPairLambda(int value, String title, int changed, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask gets bit 0 set, for example 2 becomes 3.
        ShipmentCardTextsKt.TextComposable(this.title, this.subtitle, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
