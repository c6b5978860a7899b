/*
 * Content lambda that draws a list of results by passing the captured item list, enabled flag and
 * per-item click callback to SupportComposables.ResultList.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final List items;
    public final boolean enabled;
    public final Function1 onItemClick;

    public ListContent(List list, boolean z2, Function1 function1, int i) {
        this.items = list;
        this.enabled = z2;
        this.onItemClick = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are built from 1 alone, and the Integer argument above is only checked against
        // null.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SupportComposables.ResultList(this.items, this.enabled, this.onItemClick, composer, changed);
        return Unit.INSTANCE;
    }
}
