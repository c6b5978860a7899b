/*
 * Captures every argument of an InfoCardComposables.ClickableSectionCard call and replays it when
 * Compose invokes it with a Composer. That covers the title, the painter kept in the field named
 * state, the click action, a long timeout, two booleans and two strings.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedFieldLambda implements Function2 {
    public final boolean enabled;
    public final boolean isError;
    public final androidx.compose.ui.graphics.painter.Painter state;
    public final int changedFlags;
    public final int defaultFlags;
    public final String label;
    public final String supportingText;
    public final String title;
    public final Function0 onClick;
    public final long timeoutMillis;

    /**
     * Constructor order matches the call's argument order, so a new parameter must go in at the
     * same position in both places.
     */
    public TimedFieldLambda(String str, androidx.compose.ui.graphics.painter.Painter pntr, Function0 function0, long j, boolean z, String str2, String str3, boolean z2, int i, int i2) {
        this.title = str;
        this.state = pntr;
        this.onClick = function0;
        this.timeoutMillis = j;
        this.enabled = z;
        this.label = str2;
        this.supportingText = str3;
        this.isError = z2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // changedFlags gains its lowest bit before updateChangedFlags, and defaultFlags passes
        // through unchanged.
        InfoCardComposables.ClickableSectionCard(this.title, this.state, this.onClick, this.timeoutMillis, this.enabled, this.label, this.supportingText, this.isError, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
