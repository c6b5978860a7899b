/*
 * Holds the three strings, the color and the flag word of a ShipperComponents.TitleWithDescription
 * call so that invoke can repeat the call with a new Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredTextUpdater implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String label;
    public final /* synthetic */ androidx.compose.ui.graphics.Color color;
    public final /* synthetic */ int changedFlags;

    public ColoredTextUpdater(String title, String subtitle, String label, androidx.compose.ui.graphics.Color color, int updateChangedFlags) { this.title = title; this.subtitle = subtitle; this.label = label; this.color = color; this.changedFlags = updateChangedFlags; }

    /**
     * The parameter named label is the Composer, so the stored string has to be read as
     * this.label. changedFlags gets bit 0 set before updateChangedFlags; for example, 2 becomes 3.
     */
    @Override
    public final Object invoke(Object label, Object backgroundColor) { Composer composer = (Composer) label; ((Integer) backgroundColor).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1); ShipperComponents.TitleWithDescription(title, subtitle, this.label, color, composer, updateChangedFlags); return Unit.INSTANCE; }
}
