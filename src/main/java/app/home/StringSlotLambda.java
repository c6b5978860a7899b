/*
 * Recomposition lambda for FromMeScreensKt.StatusLabel. It stores the label text, its
 * LabelTextStyle and a changed mask, and re-calls StatusLabel with them.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import text.LabelTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringSlotLambda implements Function2 {
    public final String label;
    public final LabelTextStyle style;
    public final int changedFlags;

    public StringSlotLambda(String label, LabelTextStyle style, int changedFlags) {
        this.label = label;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).intValue();
        // The mask is ORed with 1 before updateChangedFlags, so a stored 2 becomes 3.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FromMeScreensKt.StatusLabel(this.label, style, c, metadata);
        return Unit.INSTANCE;
    }
}
