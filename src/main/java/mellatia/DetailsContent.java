/*
 * Composable lambda that renders a tracking detail card by handing six stored values to
 * MellaTiaContent.TrackingDetailCard.
 */
package mellatia;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsContent implements Function2 {
    public final String $content;
    public final String $desc;
    public final String $footer;
    public final Boolean $isCard;
    public final String $title;
    public final String $tooltipText;

    /**
     * The leading int is discarded; the five strings fill title, tooltip text, content, footer and
     * description, in that order.
     */
    public DetailsContent(int i, Boolean bool, String str, String str2, String str3, String str4, String str5) {
        this.$title = str;
        this.$tooltipText = str2;
        this.$content = str3;
        // Kept as a boxed Boolean, so a null reaches the card unchanged.
        this.$isCard = bool;
        this.$footer = str4;
        this.$desc = str5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The int parameter i is unused; flags are recomputed from 1.
        MellaTiaContent.INSTANCE.TrackingDetailCard(this.$title, this.$tooltipText, this.$content, this.$isCard, this.$footer, this.$desc, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
