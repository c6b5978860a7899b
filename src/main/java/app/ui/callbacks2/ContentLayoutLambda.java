/*
 * Captures the arguments of one ReschedulePaymentContent call so Compose can rerun that composable
 * with the same event, view model, navigation controller and content lambda.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentEvent;
import app.dallenor.reschedule.ReschedulePaymentUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda for {@link app.dallenor.payment.ReschedulePaymentContentKt#ReschedulePaymentContent}.
 */
public final class ContentLayoutLambda implements Function2<Composer, Integer, Unit> {

    public final ReschedulePaymentEvent uiState;
    public final ReschedulePaymentUserState viewModel;
    public final NavHostController formState;
    public final Function3 content;
    /**
     * The mask passed to the original call, stored unchanged and reused on each rerun.
     */
    public final int changedFlags;

    public ContentLayoutLambda(ReschedulePaymentEvent uiState, ReschedulePaymentUserState viewModel, NavHostController formState, Function3 content, int changedFlags) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.formState = formState;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // getClass on the boxed Integer throws NullPointerException for null and otherwise leaves
        // the value unused.
        num.getClass();
        // With captured flags 0, the mask becomes 1 before updateChangedFlags, so bit 0 is always
        // set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer and mask come last here, matching the parameter order of
        // ReschedulePaymentContent.
        app.dallenor.payment.ReschedulePaymentContentKt.ReschedulePaymentContent(this.uiState, this.viewModel, this.formState, this.content, composer2, changed);
        return Unit.INSTANCE;
    }
}
