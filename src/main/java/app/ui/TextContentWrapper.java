/*
 * Re-renders showPermissionDenied with a captured text whenever it is invoked with a Composer,
 * returning Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextContentWrapper implements Function2 {
    public final String text;
    public final int changed;

    public TextContentWrapper(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored flags, e.g. 0 becomes 1, and normalized by
        // updateChangedFlags. The incoming flags are dropped.
        PermissionScreenKt.showPermissionDenied(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
