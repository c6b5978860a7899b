/*
 * Redraws UserNameCaption with a stored text, forwarding the stored change flags with bit zero
 * set.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextWithTagWrapper implements Function2 {
    public final String $text;
    public final int changedFlags;

    public TextWithTagWrapper(String text, int changedFlags) {
        this.$text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // A stored 0 becomes 1 and 5 stays 5 after OR-ing 1; a wrong first argument type throws
        // ClassCastException before the caption is drawn.
        AccountHeaderKt.UserNameCaption(this.$text, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
