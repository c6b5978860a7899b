/*
 * Recomposition callback that redraws a label through HomePageComposablesKt.showLabelText from the
 * captured title and subtitle.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReferenceRenderer implements Function2 {
    public ReferenceRenderer(int flags, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // Bit 1 is forced onto the captured flags, so flags 2 becomes 3 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HomePageComposablesKt.showLabelText(this.title, subtitle, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final String title;
    public final String subtitle;
    public final int flags;
}
