/*
 * Repeats NotificationComposablesKt.LinkIcon with a captured timestamp each time it is given a
 * Composer.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimestampKeyContent implements Function2 {
    public final long $timestamp;

    public TimestampKeyContent(long timestamp, int changed) {
        this.$timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are always updateChangedFlags(1), not derived from any stored value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationComposablesKt.LinkIcon(this.$timestamp, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
