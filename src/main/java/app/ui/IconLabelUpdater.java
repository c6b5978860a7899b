/*
 * Replays ShipperComponents.SectionTitle with a saved modifier and three strings; invoke passes
 * updateChangedFlags(1) and 0 as the two trailing flag arguments.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLabelUpdater implements Function2 {
    public final /* synthetic */ androidx.compose.ui.Modifier modifier;
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String label;

    /**
     * The leading int is not kept. The argument named description is stored as label and passed
     * fourth.
     */
    public IconLabelUpdater(int updateChangedFlags, androidx.compose.ui.Modifier modifier, String title, String subtitle, String description) { this.modifier = modifier; this.title = title; this.subtitle = subtitle; this.label = description; }

    @Override
    public final Object invoke(Object qrPayload, Object qrBitmap) { Composer composer = (Composer) qrPayload; ((Integer) qrBitmap).intValue(); ShipperComponents.SectionTitle(modifier, title, subtitle, label, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0); return Unit.INSTANCE; }
}
