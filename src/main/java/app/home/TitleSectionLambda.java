/*
 * Re-runs TutorialItemsKt.TutorialDescription with a title and an int kind on each invocation with
 * a Composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleSectionLambda implements Function2 {
    public final int kind;
    public final String title;
    public final int changedFlags;

    /**
     * The constructor takes kind and then changedFlags; both are ints, so swapping them still
     * compiles.
     */
    public TitleSectionLambda(int kind, int changedFlags, String title) {
        this.kind = kind;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on, so a stored 2 becomes 3 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // TutorialDescription takes the title before kind.
        TutorialItemsKt.TutorialDescription(this.title, this.kind, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
