/*
 * One class serving two Compose roles, selected by constructor: the no-argument constructor sets
 * mode 1 and the int constructor sets mode 0.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Mode 0 renders the info rows; mode 1 supplies a single-cell grid item span.
public final class GridDefaultRenderer implements Function2<Object, Object, Object> {

    /**
     * Fixed at construction to 0 or 1; any value other than 0 takes the span branch.
     */
    public final int mode;

    public GridDefaultRenderer() {
        this.mode = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                DalleNorScreenKt.InfoRows(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Both arguments are cast and then ignored, so the span is always 1 cell whatever
                // scope or Integer the grid supplies.
                androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope scope = (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) p1;
                ((Integer) p2).getClass();
                return new androidx.compose.foundation.lazy.grid.c_2(1);
            }
        }
    }

    /**
     * Any int passed here selects mode 0.
     */
    public GridDefaultRenderer(int ignored) {
        this.mode = 0;
    }
}
