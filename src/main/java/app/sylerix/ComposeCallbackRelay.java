/*
 * Calls EmailNotificationTopBar again with the stored action and the Composer given at call time.
 * The changed mask is always 1 run through updateChangedFlags, so it never depends on the incoming
 * int.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackRelay implements Function2 {
    private final Function0 action;

    public ComposeCallbackRelay(int unused, Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        EmailNotificationScreenKt.EmailNotificationTopBar(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
