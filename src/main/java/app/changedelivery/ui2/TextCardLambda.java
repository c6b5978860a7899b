/*
 * Restart callback that re-runs LabeledIconButton with the composer it receives. It forwards a
 * captured title, painter, dismiss callback and four text strings.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextCardLambda implements Function2 {
    public final String $title;
    /**
     * Painter handed to LabeledIconButton as its second argument.
     */
    public final androidx.compose.ui.graphics.painter.Painter $style;
    /**
     * LabeledIconButton receives this callback; invoke only forwards it and never calls it.
     */
    public final Function0<Unit> $onDismiss;
    public final String $primaryText;
    public final String $secondaryText;
    public final String $tertiaryText;
    public final String $footerText;

    public TextCardLambda(String title, androidx.compose.ui.graphics.painter.Painter painter, Function0<Unit> onDismiss,
                          String primaryText, String secondaryText, String tertiaryText, String footerText, int changed) {
        this.$title = title;
        this.$style = painter;
        this.$onDismiss = onDismiss;
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
        this.$tertiaryText = tertiaryText;
        this.$footerText = footerText;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        String title = this.$title;
        androidx.compose.ui.graphics.painter.Painter painter = this.$style;
        Function0<Unit> onDismiss = this.$onDismiss;
        String primaryText = this.$primaryText;
        String secondaryText = this.$secondaryText;
        String tertiaryText = this.$tertiaryText;
        String footerText = this.$footerText;
        // Flags start at 1, with the lowest bit set, on every run; updateChangedFlags adjusts them
        // before they are passed.
        int changed = 1;

        // The four strings are forwarded by position, so swapping any two fields swaps which
        // LabeledIconButton parameter receives them.
        PickupLocationMenuKt.LabeledIconButton(title, painter, onDismiss, primaryText, secondaryText, tertiaryText, footerText, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
