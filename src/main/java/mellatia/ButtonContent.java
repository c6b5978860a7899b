/*
 * Composable lambda that renders a tracking summary row, forwarding its stored title, subtitle,
 * icon resource, button text and footer to MellaTiaContent.TrackingSummaryRow.
 */
package mellatia;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final String $btnTv;
    public final String $footer;
    public final int $iconRes;
    public final String $subtitle;
    public final String $title;

    /**
     * The first int is the icon resource; the second int is discarded.
     */
    public ButtonContent(int i, int i2, String str, String str2, String str3, String str4) {
        this.$title = str;
        this.$subtitle = str2;
        this.$iconRes = i;
        this.$btnTv = str3;
        this.$footer = str4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The boxed composer must be a Composer and the second argument a Number, or the casts
        // fail.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        MellaTiaContent.INSTANCE.TrackingSummaryRow(this.$title, this.$subtitle, this.$iconRes, this.$btnTv, this.$footer, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
