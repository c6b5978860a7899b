/*
 * Renders the info section composable from a captured string and integer each time Compose calls
 * it with a composer.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringIntComposable implements Function2 {
    public final String text;
    public final int changed;

    public StringIntComposable(String text, int changed, int unusedFlags) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The stored changed value is InfoSection's second data argument, not its flags; the flags
        // are always updateChangedFlags(1).
        StoreInfoSection.InfoSection(text, changed, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
