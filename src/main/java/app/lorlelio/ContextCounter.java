/*
 * Two-argument function whose behaviour is chosen by an id. Id 0 draws DescriptionText, id 1 is a
 * fold step over coroutine context elements, and any other id draws the pickup header row. The
 * no-argument constructor fixes id 1, and the two-int constructor uses its second argument as the
 * id.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import app.changedelivery.ui2.EmptyStateKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

public final class ContextCounter implements Function2 {
    public final int $classId;

    public ContextCounter() {
        this.$classId = 1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LorleLioScreenKt.DescriptionText(composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                // Folds over a coroutine context, counting the thread-bound elements
                final CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (!(element instanceof ThreadContextElement)) {
                    return obj;
                }
                // An accumulator that is not an Integer, such as the fold's starting value, counts
                // as 1.
                Integer num = obj instanceof Integer ? (Integer) obj : null;
                int count = num != null ? num.intValue() : 1;
                // Example: accumulator 2 with a thread element gives 3, a non-Integer accumulator
                // gives 2, and an accumulator of 0 returns the element itself.
                return count == 0 ? element : Integer.valueOf(count + 1);
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                EmptyStateKt.PickupHeaderRow(composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ContextCounter(int i, int i2) {
        this.$classId = i2;
    }
}
