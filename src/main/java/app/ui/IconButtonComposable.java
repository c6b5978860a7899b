/*
 * Stores one BorderedCard call's arguments and its two changed words so Compose can replay that
 * call from invoke with a fresh composer. The composer arrives as the first Function2 argument,
 * the second must be an Integer, and the arguments go back in the order BorderedCard declares
 * them.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for BorderedCard. It takes two changed-flag words because the call has more
 * parameters than one word can track.
 */
public final class IconButtonComposable implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;

    public final String text;

    public final Painter icon;

    public final long textColor;

    public final String title;

    public final String subtitle;

    public final String iconName;
    public final boolean enabled;
    /**
     * minLines and maxLines are neighbouring ints; their order here and in the call below must
     * match BorderedCard, since a swap compiles silently.
     */
    public final int minLines;
    public final int maxLines;
    public final int changedFlags;
    public final int changedFlags2;

    public IconButtonComposable(Function0 onClick, Modifier modifier, String text, Painter icon, long textColor, String title, String subtitle, String iconName, boolean enabled, int minLines, int maxLines, int changedFlags, int changedFlags2) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.textColor = textColor;
        this.title = title;
        this.subtitle = subtitle;
        this.iconName = iconName;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Low bit set: the restarted group must recompose.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Unlike the first word, this one gets no force bit; it describes just the eleventh
        // parameter, maxLines.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        UiComponents.BorderedCard(this.onClick, modifier, text, icon, textColor, title, subtitle, iconName, enabled, minLines, maxLines, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
