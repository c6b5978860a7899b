/*
 * Replays TutorialItemsKt.TutorialItemsList with a captured title and item list on each
 * invocation. The list reference itself is stored, so later changes to that list show up on the
 * next replay.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public final String title;
    public final List items;

    public ListSectionLambda(int changedFlags, String title, List items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The mask is always updateChangedFlags(1), whatever the second argument holds.
        TutorialItemsKt.TutorialItemsList(this.title, this.items, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
