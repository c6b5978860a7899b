/*
 * Redraws UserAvatar with a stored text, forwarding the stored change flags with bit zero set.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentWrapper implements Function2 {
    public final String text;
    public final int changedFlags;

    public TextContentWrapper(String text, int changedFlags) {
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // For example, a changedFlags of 6 becomes 7 and 1 stays 1; a first argument that is not a
        // Composer throws ClassCastException first.
        AccountHeaderKt.UserAvatar(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
