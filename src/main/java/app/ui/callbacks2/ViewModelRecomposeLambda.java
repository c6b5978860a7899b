/*
 * Replays a DalleNorScreen.renderHoldCard call with the captured view model and navigation
 * controller whenever Compose reruns the scope.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelRecomposeLambda implements Function2<Composer, Integer, Unit> {

    public final ReschedulePaymentUserState viewModel;
    public final NavHostController formState;
    /**
     * The mask of the original call, reused with bit 0 set, so 0 becomes 1 on every rerun.
     */
    public final int changedFlags;

    public ViewModelRecomposeLambda(ReschedulePaymentUserState viewModel, NavHostController formState, int changedFlags) {
        this.viewModel = viewModel;
        this.formState = formState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer and adjusted mask follow the two captured values, matching the parameter
        // order of renderHoldCard.
        DalleNorScreen.renderHoldCard(this.viewModel, this.formState, composer2, changed);
        return Unit.INSTANCE;
    }
}
