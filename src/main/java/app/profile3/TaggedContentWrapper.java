/*
 * Redraws StatusLabel with a stored flag and tag, forwarding the stored change flags with bit zero
 * set.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedContentWrapper implements Function2 {
    public final boolean $hasAction;
    public final String $tag;
    public final int changedFlags;

    /**
     * Takes the tag first and the flag last, but StatusLabel receives the flag first and then the
     * tag.
     */
    public TaggedContentWrapper(String tag, int changedFlags, boolean hasAction) {
        this.$hasAction = hasAction;
        this.$tag = tag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // A changedFlags of 2 becomes 3 here.
        AccountHeaderKt.StatusLabel(this.$hasAction, this.$tag, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
