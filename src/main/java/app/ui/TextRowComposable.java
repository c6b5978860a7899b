/*
 * Replays a HeaderBar call: invoke passes the stored click callback, modifier, two strings and
 * font size, with a recomputed changed word, to HeaderBar through the composer it is given.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextRowComposable implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;

    public final String text;

    public final String subtitle;

    /**
     * A raw long, forwarded without conversion.
     */
    public final long fontSize;
    public final int changedFlags;

    public TextRowComposable(Function0 onClick, Modifier modifier, String text, String subtitle, long fontSize, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.subtitle = subtitle;
        this.fontSize = fontSize;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Five parameters fit easily in one changed word; OR-ing 1 forces the replayed group to
        // recompose.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UiComponents.HeaderBar(this.onClick, modifier, this.text, subtitle, fontSize, composer, flags);
        return Unit.INSTANCE;
    }
}
