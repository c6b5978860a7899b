/*
 * Re-renders TitledTextKt.InputField whenever it is invoked with a Composer. It uses a captured
 * modifier, three strings, a TextStyle, a line-height long and a minimum line count.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class TitledTextWrapper implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String description;
    /**
     * A TextStyle, passed as InputField's fifth argument.
     */
    public final TextStyle textMetrics;
    public final long lineHeight;
    public final int minLines;
    public final int changed;
    /**
     * Second int, forwarded as InputField's last argument after the normalized flags.
     */
    public final int flags;

    public TitledTextWrapper(Modifier modifier, String title, String subtitle, String description, TextStyle textMetrics, long lineHeight, int minLines, int changed, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.textMetrics = textMetrics;
        this.lineHeight = lineHeight;
        this.minLines = minLines;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed is adjusted, gaining bit 0 (12 becomes 13) before updateChangedFlags. The
        // flags field is passed exactly as stored, and the invoke argument is discarded.
        TitledTextKt.InputField(this.modifier, this.title, this.subtitle, this.description, this.textMetrics, this.lineHeight, this.minLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
