/*
 * Replays UiComponents.StyledText with a saved packed color, two strings, a modifier, two ints
 * named width and height, and two flag words.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedLabelUpdater implements Function2 {
    public final /* synthetic */ long colorValue;
    public final /* synthetic */ String title;
    public final /* synthetic */ androidx.compose.ui.Modifier modifier;
    public final /* synthetic */ String subtitle;
    /**
     * width and height go fifth and sixth in the call, after subtitle and before the Composer.
     */
    public final /* synthetic */ int width;
    public final /* synthetic */ int height;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int changedFlagsAlt;

    public SizedLabelUpdater(long colorValue, String title, androidx.compose.ui.Modifier modifier, String subtitle, int width, int height, int updateChangedFlags, int updateChangedFlags2) { this.colorValue = colorValue; this.title = title; this.modifier = modifier; this.subtitle = subtitle; this.width = width; this.height = height; this.changedFlags = updateChangedFlags; this.changedFlagsAlt = updateChangedFlags2; }

    /**
     * The parameter named label is the Composer. changedFlags has its lowest bit set before
     * updateChangedFlags, so 0 becomes 1, while changedFlagsAlt is passed as stored. The Integer
     * argument is unboxed and dropped.
     */
    @Override
    public final Object invoke(Object label, Object backgroundColor) { Composer composer = (Composer) label; ((Integer) backgroundColor).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1); int i = changedFlagsAlt; UiComponents.StyledText(colorValue, title, modifier, subtitle, width, height, composer, updateChangedFlags, i); return Unit.INSTANCE; }
}
