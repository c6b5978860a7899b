/*
 * Replays a FilledCard call for Compose: the constructor keeps ten arguments and a changed word,
 * and invoke forwards them with the composer it receives.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScrollableLabelComposable implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;

    public final String text;

    public final Painter icon;

    public final long textColor;

    public final String title;

    public final String subtitle;
    /**
     * Here minLines comes before maxLines and enabled comes last; the call below must keep
     * FilledCard's exact order.
     */
    public final int minLines;
    public final int maxLines;
    public final boolean enabled;
    public final int changedFlags;

    public ScrollableLabelComposable(Function0 onClick, Modifier modifier, String text, Painter icon, long textColor, String title, String subtitle, int minLines, int maxLines, boolean enabled, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.textColor = textColor;
        this.title = title;
        this.subtitle = subtitle;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Ten parameters exactly fill one changed word at three bits each after the force bit, so
        // no second word is needed; an eleventh would require one, as in the BorderedCard block.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UiComponents.FilledCard(this.onClick, modifier, text, icon, textColor, title, subtitle, minLines, maxLines, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
