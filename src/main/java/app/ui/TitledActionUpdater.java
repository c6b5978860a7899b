/*
 * Replays ShipperComponents.TextActionButton with three saved strings and a click callback, using
 * updateChangedFlags(1) as the flag word.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledActionUpdater implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String label;

    /**
     * The constructor takes onClick last, but the call passes it fourth, after title, subtitle and
     * label. The leading int is not kept.
     */
    public TitledActionUpdater(int updateChangedFlags, String title, String subtitle, String label, Function0 onClick) { this.title = title; this.onClick = onClick; this.subtitle = subtitle; this.label = label; }

    @Override
    public final Object invoke(Object qrPayload, Object qrBitmap) { Composer composer = (Composer) qrPayload; ((Integer) qrBitmap).intValue(); ShipperComponents.TextActionButton(title, subtitle, label, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1)); return Unit.INSTANCE; }
}
