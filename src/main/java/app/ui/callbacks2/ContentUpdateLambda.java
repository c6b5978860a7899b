/*
 * Replays a DalleNorScreen.renderPreferredDay call with the captured state, navigation controller,
 * event and view model; unlike the other render replays here that take content, no content lambda
 * is involved.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentEvent;
import app.dallenor.reschedule.ReschedulePaymentUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for {@link DalleNorScreen#renderPreferredDay}.
 */
public final class ContentUpdateLambda implements Function2<Composer, Integer, Unit> {

    public final MutableState stateA;
    public final ReschedulePaymentUserState viewModel;
    public final ReschedulePaymentEvent uiState;
    public final NavHostController formState;
    /**
     * The mask from the original call, reused on each rerun with bit 0 forced on.
     */
    public final int changedFlags;

    public ContentUpdateLambda(MutableState stateA, ReschedulePaymentUserState viewModel, ReschedulePaymentEvent uiState, NavHostController formState, int changedFlags) {
        this.stateA = stateA;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.formState = formState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Flags 2 become 3 before updateChangedFlags; the Integer argument is not read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments reorder the fields: state, controller, event and then view model, with the
        // composer last.
        DalleNorScreen.renderPreferredDay(changed, this.stateA, this.formState, this.uiState, this.viewModel, composer);
        return Unit.INSTANCE;
    }
}
