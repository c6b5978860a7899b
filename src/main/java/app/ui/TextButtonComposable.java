/*
 * Replays an ActionButton call for Compose: nine stored arguments and one changed word go back
 * into ActionButton along with the composer received by invoke.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextButtonComposable implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;

    public final String text;

    public final Painter icon;

    public final String title;

    public final String subtitle;

    public final String hint;
    /**
     * minLines then maxLines: both ints, so a swap here or at the call compiles silently.
     */
    public final int minLines;
    public final int maxLines;
    public final int changedFlags;

    public TextButtonComposable(Function0 onClick, Modifier modifier, String text, Painter icon, String title, String subtitle, String hint, int minLines, int maxLines, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The force bit makes the replayed ActionButton group recompose even when its stored
        // arguments compare equal.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UiComponents.ActionButton(this.onClick, modifier, text, icon, title, subtitle, hint, minLines, maxLines, composer, flags);
        return Unit.INSTANCE;
    }
}
