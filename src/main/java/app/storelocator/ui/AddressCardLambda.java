/*
 * Holds the arguments for one IconLabel call so Compose can replay it as a (Composer, Integer)
 * function; invoke forwards the stored text, modifier, painter, color and defaults mask along with
 * the given composer.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

public final class AddressCardLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Painter painter;
    public final Color color;
    public final int defaults;

    public AddressCardLambda(String text, Modifier modifier, Painter painter, Color color, int i, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.painter = painter;
        this.color = color;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast to Integer; the flags passed on come from the
        // constant 1, while defaults is forwarded as stored.
        StoreLocatorComposables.IconLabel(this.text, this.modifier, this.painter, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}
