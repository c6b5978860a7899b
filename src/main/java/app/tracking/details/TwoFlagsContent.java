/*
 * Replays TrackingStatusComposables.StatusSection with two stored flags and a mask built from 1.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoFlagsContent implements Function2 {
    public final boolean shouldShow;
    public final boolean secondaryFlag;

    /**
     * changed comes first and is not kept. The two booleans share a type, so passing them in the
     * wrong order compiles but swaps their meaning.
     */
    public TwoFlagsContent(int changed, boolean shouldShow, boolean secondaryFlag) {
        this.shouldShow = shouldShow;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingStatusComposables.StatusSection(shouldShow, secondaryFlag, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
