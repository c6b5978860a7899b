/*
 * Composable lambda that draws styled text by running ComposableHelpersKt.StyledText with the
 * captured text, modifier and color each time it is called with a Composer.
 */
package app.location.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleTextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Color color;
    public final int flags;
    public final int extra;

    public TitleTextContent(String text, Modifier modifier, Color color, int flags, int extra) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags keep their bits and gain bit 0, so 16 becomes 17; extra is passed
        // after the changed value, unchanged and not merged into it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableHelpersKt.StyledText(this.text, this.modifier, this.color, composer, updateChangedFlags, this.extra);
        return Unit.INSTANCE;
    }
}
