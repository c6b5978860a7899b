/*
 * Stores the text, modifier, color and defaults mask for a ColoredLabel call and replays that call
 * when Compose invokes it with a composer.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardBackgroundContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Color color;
    public final int defaults;

    public CardBackgroundContent(String text, Modifier modifier, Color color, int i, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from updateChangedFlags(1) rather than the supplied changed value, while
        // defaults is forwarded exactly as the constructor received it.
        StoreLocatorComposables.ColoredLabel(this.text, this.modifier, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}
