/*
 * Keeps a TileButton call's ten arguments and its changed word, and replays the call from invoke
 * using the composer passed in as the first argument.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for TileButton, which adds an enabled flag compared with the similar
 * ActionButton block.
 */
public final class TextAreaComposable implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;

    public final String text;

    public final Painter icon;

    public final String title;

    public final String subtitle;

    public final String hint;
    /**
     * Sits between hint and minLines, the position TileButton expects in the call below.
     */
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    public final int changedFlags;

    public TextAreaComposable(Function0 onClick, Modifier modifier, String text, Painter icon, String title, String subtitle, String hint, boolean enabled, int minLines, int maxLines, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Ten parameters, onClick through maxLines, fill one changed word, so no second word is
        // kept; the force bit is set before updateChangedFlags runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UiComponents.TileButton(this.onClick, modifier, text, icon, title, subtitle, hint, enabled, minLines, maxLines, composer, flags);
        return Unit.INSTANCE;
    }
}
