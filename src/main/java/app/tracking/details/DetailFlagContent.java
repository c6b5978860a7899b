/*
 * Replays NotificationComposablesKt.StatusIcon with the stored shouldShow flag on the Composer
 * given to invoke.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailFlagContent implements Function2 {
    public final boolean shouldShow;

    /**
     * changed is accepted but not kept; the mask passed on is built from 1 alone.
     */
    public DetailFlagContent(boolean shouldShow, int changed) {
        this.shouldShow = shouldShow;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationComposablesKt.StatusIcon(shouldShow, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
