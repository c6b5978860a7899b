/*
 * Captures the arguments of one DalleNorScreen.renderContent call so Compose can call it again on
 * recomposition. invoke discards the incoming Integer and rebuilds the changed mask from the
 * captured flags.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentEvent;
import app.dallenor.reschedule.ReschedulePaymentUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

/**
 * Recomposition lambda for {@link DalleNorScreen#renderContent}.
 */
public final class ComposableRecomposeLambda implements Function2<Composer, Integer, Unit> {

    public final ReschedulePaymentUserState viewModel;
    public final ReschedulePaymentEvent uiState;
    public final MutableState stateA;
    public final Function3 content;
    public final NavHostController formState;
    /**
     * The mask the original call received, replayed on every rerun rather than updated.
     */
    public final int changedFlags;

    public ComposableRecomposeLambda(int changedFlags, MutableState stateA, NavHostController formState, ReschedulePaymentEvent uiState, ReschedulePaymentUserState viewModel, Function3 content) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.stateA = stateA;
        this.content = content;
        this.formState = formState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // Unboxing throws NullPointerException on a null Integer; the value itself is discarded.
        num.intValue();
        // OR-ing in 1 sets bit 0 of the mask, so captured flags 6 become 7 before the runtime
        // adjusts them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order differs from field order: the mask comes first, the composer second to
        // last and content last.
        DalleNorScreen.renderContent(changed, this.stateA, this.formState, this.uiState, this.viewModel, composer2, this.content);
        return Unit.INSTANCE;
    }
}
