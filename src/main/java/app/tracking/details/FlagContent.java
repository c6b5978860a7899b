/*
 * Replays TrackingStatusComposables.ContactSection with a stored flag, forwarding the caller's
 * changed mask with bit 0 set.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final boolean shouldShow;
    /**
     * Stored mask read only by invoke; a stored 2 is passed to updateChangedFlags as 3.
     */
    public final int changed;

    public FlagContent(boolean shouldShow, int changed) {
        this.shouldShow = shouldShow;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TrackingStatusComposables.ContactSection(shouldShow, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
