/*
 * Stores the arguments of a ClaimNumberCard call, namely title, content slot, modifier, subtitle,
 * caption and both flag masks, so the card can be rendered again when invoked with a Composer and
 * an Integer.
 */
package claims.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledSectionLambda implements Function2 {

    public final String caption;
    public final Function3 content;
    /**
     * The defaults mask from the original call, forwarded unchanged as the last argument.
     */
    public final int defaultFlags;
    /**
     * The changed mask from the original call, the only stored value adjusted before use.
     */
    public final int changedFlags;
    public final String subtitle;
    public final String title;
    public final Modifier modifier;

    public TitledSectionLambda(String title, Function3 content, Modifier modifier, String subtitle, String caption, int changedFlags, int defaultFlags) {
        this.title = title;
        this.content = content;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.caption = caption;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Integer) p1).getClass();
        // Arguments keep ClaimNumberCard's order; changedFlags gets bit 0 ORed in, so 8 becomes 9,
        // while defaultFlags passes as stored.
        ClaimNumberCardKt.ClaimNumberCard(title, content, modifier, subtitle, caption, p02, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
