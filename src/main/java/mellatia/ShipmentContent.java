/*
 * Composable lambda that renders a tracking status row from a title, tooltip text, tab count and
 * footer text via MellaTiaContent.TrackingStatusRow.
 */
package mellatia;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentContent implements Function2 {
    public final String $footerText;
    public final Integer $tabCount;
    public final String $title;
    public final String $tooltipText;

    /**
     * The leading int is discarded; the Integer tab count stays boxed, so a null one is passed to
     * the row as null.
     */
    public ShipmentContent(int i, Integer num, String str, String str2, String str3) {
        this.$title = str;
        this.$tooltipText = str2;
        this.$tabCount = num;
        this.$footerText = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Changed flags come from the constant 1, not from the int argument.
        MellaTiaContent.INSTANCE.TrackingStatusRow(this.$title, this.$tooltipText, this.$tabCount, this.$footerText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
