package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentEvent;
import app.dallenor.reschedule.ReschedulePaymentUserState;

import compose.ComposeUtils;
import compose.MutableState2;

import navigation.NavController2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for {@link DalleNorScreen#renderPreferredDay}.
 */
public final class ContentUpdateLambda implements Function2<Composer, Integer, Unit> {

    public final MutableState2 stateA;
    public final ReschedulePaymentUserState viewModel;
    public final ReschedulePaymentEvent uiState;
    public final NavController2 formState;
    public final int changedFlags;

    public ContentUpdateLambda(MutableState2 stateA, ReschedulePaymentUserState viewModel, ReschedulePaymentEvent uiState, NavController2 formState, int changedFlags) {
        this.stateA = stateA;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.formState = formState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Or-ing in 1 sets the force bit so the restarted call recomposes; the Integer argument is
        // ignored.
        int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        // Argument order differs from the constructor: form state comes before the event.
        DalleNorScreen.renderPreferredDay(changed, this.stateA, this.formState, this.uiState, this.viewModel, composer);
        return Unit.INSTANCE;
    }
}
