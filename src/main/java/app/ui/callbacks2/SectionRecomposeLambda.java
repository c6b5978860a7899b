/*
 * Replays a DalleNorScreen.renderCountryNotice call for the captured view model when Compose
 * reruns the scope.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionRecomposeLambda implements Function2<Composer, Integer, Unit> {

    public final ReschedulePaymentUserState viewModel;
    /**
     * The mask of the original call; a stored 4, for example, is passed as 5 to updateChangedFlags
     * on each rerun.
     */
    public final int changedFlags;

    public SectionRecomposeLambda(ReschedulePaymentUserState viewModel, int changedFlags) {
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // Unboxing rejects a null Integer; the value is otherwise unused.
        num.intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DalleNorScreen.renderCountryNotice(this.viewModel, composer2, changed);
        return Unit.INSTANCE;
    }
}
