/*
 * Restart block that draws TrackTabKt.SectionTitle again with a captured title and subtitle, the
 * Composer passed to invoke and the captured changed mask.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubtitleContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final int changedFlags;

    /**
     * The first int is the changed mask; invoke sets its lowest bit before forwarding it.
     */
    public SubtitleContentLambda(int i, String str, String str2) {
        this.title = str;
        this.subtitle = str2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags).intValue();

        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TrackTabKt.SectionTitle(this.title, this.subtitle, composer, i);
        return Unit.INSTANCE;
    }
}
