/*
 * Recomposition lambda for TutorialItemsKt.TutorialImage. It holds the text, an int and a changed
 * mask, and re-calls TutorialImage with them.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntStringLambda implements Function2 {
    public final int flags;
    public final String text;
    public final int changedFlags;

    public IntStringLambda(int flags, int changedFlags, String title) {
        this.flags = flags;
        this.text = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).intValue();
        // Bit 0 of the saved mask is set, so a stored 0 becomes 1 before updateChangedFlags.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // TutorialImage takes the text before the int, the reverse of the constructor's order.
        TutorialItemsKt.TutorialImage(this.text, this.flags, c, metadata);
        return Unit.INSTANCE;
    }
}
