/*
 * Replays MultiSelectComposables.SelectionHeader with a captured count and click callback for each
 * invocation with a Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionRenderer implements Function2 {

    public final int count;

    public final Function0 onClick;

    public final int changed;

    public OptionRenderer(int count, int changed, Function0 onClick) {
        this.count = count;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The callback goes first and the count second, the reverse of the field order. The mask
        // is the stored one with bit 0 set, so 10 becomes 11.
        MultiSelectComposables.SelectionHeader(this.onClick, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
