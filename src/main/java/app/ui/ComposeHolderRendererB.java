/*
 * Replays ImageWithPainter for the stored IconRowBuilder. The second argument must be a non-null
 * Integer, but its value is ignored.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHolderRendererB implements Function2 {
    public final app.ui.state.IconRowBuilder holder;

    public ComposeHolderRendererB(app.ui.state.IconRowBuilder iconRowBuilder, int i) {
        this.holder = iconRowBuilder;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Passes only the lowest flag bit, so every replay starts from flags of 1 rather than from
        // the constructor's int.
        ComposeElementsKt.ImageWithPainter(this.holder, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
