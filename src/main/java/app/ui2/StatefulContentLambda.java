/*
 * Redraws TrailingIconSlot as a function of a Composer and an Int, using a captured Painter, three
 * strings and a click callback.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

public final class StatefulContentLambda implements Function2 {
    public final String title;
    public final Painter uiState;
    public final String subtitle;
    public final String tag;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The constructor takes the flags first and the Painter second, and the three string arguments
     * fill title, subtitle and tag in that order.
     */
    public StatefulContentLambda(int i,Painter painter, String str, String str2, String str3, Function0 function0) {
        this.title = str;
        this.uiState = painter;
        this.subtitle = str2;
        this.tag = str3;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Painter painter = this.uiState;
        ((Integer) obj2).intValue();
        // TrailingIconSlot takes the flags first, then the Painter and the Composer; the stored
        // flags are ORed with 1, so a stored 2 becomes 3.
        TextFieldComposables.TrailingIconSlot(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), painter, (Composer) obj, this.title, this.subtitle, this.tag, this.onClick);
        return Unit.INSTANCE;
    }
}
