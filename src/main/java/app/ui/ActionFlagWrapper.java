/*
 * Re-renders QuickActionHeader with a captured action and the stored Compose change flags each
 * time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionFlagWrapper implements Function2 {
    public final Function0 action;
    public final int changed;

    public ActionFlagWrapper(int changed, Function0 action) {
        this.action = action;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags handed to invoke are unboxed and dropped. Only the stored value, with bit 0
        // set, reaches updateChangedFlags.
        QuickActionSheetsKt.QuickActionHeader(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
