/*
 * Stores the two ints, two longs, two MutableState objects and the item list of a
 * HomeTutorialKt.TutorialItemsList call, and repeats that call in the same argument order whenever
 * invoke receives a composer.
 */
package app.home;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class DimensionContentLambda implements Function2 {
    public final int firstValue;
    public final int secondValue;
    public final long firstLong;
    public final long secondLong;
    public final MutableState firstState;
    public final MutableState secondState;
    public final List items;
    /**
     * Mask from the original call. invoke sets bit 0 on it, so 4 becomes 5, before
     * updateChangedFlags.
     */
    public final int changed;

    public DimensionContentLambda(int firstValue, int secondValue, long firstLong, long secondLong, MutableState mutableState, MutableState mutableState2, List list, int changed) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.items = list;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments are positional. The two MutableState fields must stay in firstState,
        // secondState order to reach the matching parameters of TutorialItemsList.
        HomeTutorialKt.TutorialItemsList(this.firstValue, this.secondValue, this.firstLong, this.secondLong, this.firstState, this.secondState, this.items, composer, flags);
        return Unit.INSTANCE;
    }
}
