/*
 * Re-renders UiComponents.ListRow from ten captured values whenever it is invoked with a Composer.
 * These are a click callback, modifier, title, painter, three strings, an enabled flag and a line
 * range.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldWrapper implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final String title;
    /**
     * A Painter, passed as ListRow's fourth argument.
     */
    public final androidx.compose.ui.graphics.painter.Painter style;
    public final String leadingText;
    public final String trailingText;
    public final String supportingText;
    public final boolean enabled;
    /**
     * minLines and maxLines are forwarded unchanged to ListRow as its ninth and tenth arguments.
     */
    public final int minLines;
    public final int maxLines;
    public final int changed;

    public TextFieldWrapper(Function0 onClick, Modifier modifier, String title, androidx.compose.ui.graphics.painter.Painter style, String leadingText, String trailingText, String supportingText, boolean enabled, int minLines, int maxLines, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.style = style;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedBit = 1;
        // Adds bit 0 to the stored flags before normalizing, e.g. 10 becomes 11 while 11 stays 11.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(changedBit | this.changed);
        UiComponents.ListRow(this.onClick, this.modifier, this.title, this.style, this.leadingText, this.trailingText, this.supportingText, this.enabled, this.minLines, this.maxLines, composer, dirty);
        return Unit.INSTANCE;
    }
}
