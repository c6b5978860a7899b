/*
 * Captures the state, navigation controller, event, view model and content lambda for
 * DalleNorScreen.renderBody so that call can be made again on recomposition.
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
import kotlin.jvm.functions.Function3;

/**
 * Implements the two-argument shape Compose uses for restart lambdas: a composer and an Integer,
 * returning Unit.
 */
public final class ContentRecomposeLambda implements Function2<Composer, Integer, Unit> {

    public final ReschedulePaymentUserState viewModel;
    public final ReschedulePaymentEvent uiState;
    public final NavHostController formState;
    public final MutableState stateA;
    public final Function3 content;

    public ContentRecomposeLambda(int changedFlags, MutableState stateA, NavHostController formState, ReschedulePaymentEvent uiState, ReschedulePaymentUserState viewModel, Function3 content) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.formState = formState;
        this.stateA = stateA;
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // Dereferencing num makes a null Integer fail with NullPointerException before renderBody
        // runs.
        num.getClass();
        // The mask is computed from the constant 1 on each call, so every rerun passes the same
        // value.
        DalleNorScreen.renderBody(RecomposeScopeImplKt.updateChangedFlags(1), this.stateA, this.formState, this.uiState, this.viewModel, composer2, this.content);
        return Unit.INSTANCE;
    }
}
