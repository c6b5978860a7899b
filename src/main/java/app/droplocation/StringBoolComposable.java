/*
 * Renders the location description composable from a captured string and integer whenever Compose
 * calls it with a composer.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringBoolComposable implements Function2 {
    public final String text;
    public final int changed;

    public StringBoolComposable(String text, int changed, int unusedFlags) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The stored integer reaches locationDescription as a plain argument, not as change flags;
        // the flags are always updateChangedFlags(1).
        DropLocationScreenKt.locationDescription(text, changed, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
