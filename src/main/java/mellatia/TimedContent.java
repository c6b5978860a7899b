/*
 * Composable lambda that renders an update-time row from a stored int, a long and a submit flag
 * via MellaTiaContent.UpdateTimeRow.
 */
package mellatia;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedContent implements Function2 {
    public final boolean $needSubmit;
    public final long $timeMillis;
    public final int $updateTime;

    /**
     * The first int becomes $updateTime, and the second int is discarded.
     */
    public TimedContent(int i, int i2, long j, boolean z) {
        this.$updateTime = i;
        this.$timeMillis = j;
        this.$needSubmit = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The caller's int is unused; flags come from updateChangedFlags(1).
        MellaTiaContent.INSTANCE.UpdateTimeRow(this.$updateTime, this.$timeMillis, this.$needSubmit, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
