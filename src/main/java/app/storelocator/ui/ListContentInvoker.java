/*
 * Renders LocationFilterSheet with the stored title string, item list, two zero-argument actions
 * and the three-argument content callback, in the order the constructor received them.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListContentInvoker implements Function2 {
    public final String str;
    public final List items;
    public final Function0 action;
    public final Function3 content;
    public final Function0 action2;

    public ListContentInvoker(String str, List items, Function0 action, Function3 content, Function0 action2, int unused) {
        this.str = str;
        this.items = items;
        this.action = action;
        this.content = content;
        this.action2 = action2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The changed value is always updateChangedFlags(1), whatever the constructor received.
        // The Integer argument is only null-checked through getClass and is otherwise ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LocationFilterComposables.LocationFilterSheet(str, items, action, content, action2, composer, changed);
        return Unit.INSTANCE;
    }
}
