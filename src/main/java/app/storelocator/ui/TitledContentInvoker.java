/*
 * Renders FilterHeader with the stored title and zero-argument action, and passes the stored flags
 * with bit 0 set.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContentInvoker implements Function2 {
    public final String title;
    public final Function0 content;
    public final int flags;

    public TitledContentInvoker(String title, Function0 content, int flags) {
        this.title = title;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR with 1 forces the lowest bit, so stored flags 0 reach updateChangedFlags as 1 and
        // stored flags 4 as 5. The second argument is ignored apart from a null check.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LocationFilterComposables.FilterHeader(this.title, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
