/*
 * Repeats NotificationComposablesKt.SectionHeader with a captured timestamp and flags derived from
 * the captured changed value.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimestampFlagsContent implements Function2 {
    public final long $timestamp;
    public final int $$changed;

    public TimestampFlagsContent(long timestamp, int changed) {
        this.$timestamp = timestamp;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A captured changed value of 4 becomes 5 before updateChangedFlags; the second argument
        // is only unboxed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotificationComposablesKt.SectionHeader(this.$timestamp, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
