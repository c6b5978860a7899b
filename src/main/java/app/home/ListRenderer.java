/*
 * Replays a MultiSelectList call with a captured item list, a per-item content lambda and an
 * enabled flag each time it is invoked with a Composer.
 */
package app.home;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListRenderer implements Function2 {

    public final List items;

    public final Function3 itemContent;

    public final boolean isEnabled;

    public final int changed;

    public ListRenderer(List items, Function3 itemContent, boolean isEnabled, int changed) {
        this.items = items;
        this.itemContent = itemContent;
        this.isEnabled = isEnabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored mask has bit 0 forced on before updateChangedFlags, so 2 becomes 3 and 3
        // stays 3.
        MultiSelectComposables.MultiSelectList(this.items, this.itemContent, this.isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
