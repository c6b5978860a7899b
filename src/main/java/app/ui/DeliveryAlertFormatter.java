/*
 * Replays an InfoPanel call for Compose recomposition: the constructor stores eleven arguments and
 * two changed words, and invoke rebuilds both words and calls InfoPanel with the composer it
 * receives.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryAlertFormatter implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;

    public final String text;

    public final Painter icon;

    public final String title;

    public final String subtitle;

    public final String hint;
    public final boolean enabled;

    /**
     * textColor and backgroundColor are adjacent plain longs, so swapping them at a constructor
     * call compiles without any error.
     */
    public final long textColor;
    public final long backgroundColor;

    public final PaddingValues params;
    public final int changedFlags;
    /**
     * A changed word gives three bits to each parameter after the force bit, so it covers ten
     * parameters; the eleventh, params, spills into this second word.
     */
    public final int changedFlags2;

    public DeliveryAlertFormatter(Function0 onClick, Modifier modifier, String text, Painter icon, String title, String subtitle, String hint, boolean enabled, long textColor, long backgroundColor, PaddingValues params, int changedFlags, int changedFlags2) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.params = params;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word gets no force bit; only bit 0 of the first word carries it.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The trailing 0 is a defaults mask with no bits set, so every stored argument is used as
        // given.
        UiComponents.InfoPanel(this.onClick, modifier, text, icon, title, subtitle, hint, enabled, textColor, backgroundColor, params, composer, flags, flags2, 0);
        return Unit.INSTANCE;
    }
}
