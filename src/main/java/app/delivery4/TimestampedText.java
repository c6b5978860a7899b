/*
 * Renders ShipperInfoRowKt.ShipperInfoRow from a long, a Painter, a NavController and a string
 * captured at construction.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimestampedText implements Function2 {
    public final String $buttonText;
    public final long $modifier;
    public final NavController $onBackClick;
    public final Painter $title;

    /**
     * The long is stored in $modifier and the Painter in $title, and they reach ShipperInfoRow
     * first and second. The int argument is not kept; invoke uses updateChangedFlags(1).
     */
    public TimestampedText(long modifier, Painter title, NavController onBackClick, String buttonText, int flags) {
        this.$modifier = modifier;
        this.$title = title;
        this.$onBackClick = onBackClick;
        this.$buttonText = buttonText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        ShipperInfoRowKt.ShipperInfoRow(this.$modifier, this.$title, this.$onBackClick, this.$buttonText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
