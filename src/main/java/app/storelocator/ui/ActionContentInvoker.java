/*
 * When called with a Composer and an Integer, renders FilterActionButton with the stored click
 * action and the stored changed flags.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentInvoker implements Function2 {
    public final Function0 action;
    public final int flags;

    public ActionContentInvoker(int flags, Function0 action) {
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // OR with 1 sets the lowest bit and keeps the caller's other bits. The Integer argument is
        // unboxed with intValue only, so null throws, and its value is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LocationFilterComposables.FilterActionButton(action, composer, changed);
        return Unit.INSTANCE;
    }
}
