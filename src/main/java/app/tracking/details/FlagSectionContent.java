/*
 * Replays TrackingStatusComposables.ActionRow with the stored shouldShow flag, using the Composer
 * supplied to invoke.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagSectionContent implements Function2 {
    public final boolean shouldShow;

    /**
     * changed is not stored, so the mask sent to ActionRow comes from 1 regardless of this
     * argument.
     */
    public FlagSectionContent(boolean shouldShow, int changed) {
        this.shouldShow = shouldShow;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingStatusComposables.ActionRow(shouldShow, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
