/*
 * Captures the arguments of one ColorButton call so Compose can rerun it when its scope is
 * invalidated; invoke takes the composer from its first argument and forwards every stored field
 * in the order ColorButton declares them.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColoredTextComposable implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;

    public final Painter icon;

    public final Color color;
    /**
     * A packed long handed straight to ColorButton's matching parameter; it is never unpacked
     * here.
     */
    public final long params;

    public final String text;

    public final String description;
    public final boolean enabled;
    public final int changedFlags;

    public ColoredTextComposable(Function0 onClick, Modifier modifier, Painter icon, Color color, long params, String text, String description, boolean enabled, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.color = color;
        this.params = params;
        this.text = text;
        this.description = description;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UiComponents.ColorButton(this.onClick, modifier, icon, color, params, text, description, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
