/*
 * Renders ShipmentCards.showItemCountLabel with a stored text and int style each time Compose
 * invokes it with a Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableStringAction implements Function2 {
    public final String text;
    public final int style;
    public final int changed;

    public ComposableStringAction(String text, int style, int changed) {
        this.text = text;
        this.style = style;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Sets the lowest bit of the captured mask, e.g. changed 2 becomes 3, then passes it
        // through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ShipmentCards.showItemCountLabel(this.text, this.style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
