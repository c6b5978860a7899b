/*
 * Replays a UiComponents.IconLabel call. The constructor saves a packed color value, a painter, a
 * modifier, two strings and two flag words, and invoke hands them back together with the Composer
 * that Compose supplies.
 */
package app.ui;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredLabelUpdater implements Function2 {
    public final /* synthetic */ long colorValue;
    public final /* synthetic */ Painter textStyle;
    public final /* synthetic */ androidx.compose.ui.Modifier modifier;
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ int changedFlags;
    /**
     * Passed to IconLabel as its last argument without going through updateChangedFlags.
     */
    public final /* synthetic */ int changedFlagsAlt;

    public ColoredLabelUpdater(long colorValue, Painter textStyle, androidx.compose.ui.Modifier modifier, String title, String subtitle, int updateChangedFlags, int updateChangedFlags2) { this.colorValue = colorValue; this.textStyle = textStyle; this.modifier = modifier; this.title = title; this.subtitle = subtitle; this.changedFlags = updateChangedFlags; this.changedFlagsAlt = updateChangedFlags2; }

    /**
     * Only the first flag word is adjusted: its lowest bit is set before updateChangedFlags, so a
     * stored 4 goes in as 5. The Integer argument is unboxed and ignored.
     */
    @Override
    public final Object invoke(Object label, Object backgroundColor) { Composer composer = (Composer) label; ((Integer) backgroundColor).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1); int i = changedFlagsAlt; UiComponents.IconLabel(colorValue, textStyle, modifier, title, subtitle, composer, updateChangedFlags, i); return Unit.INSTANCE; }
}
