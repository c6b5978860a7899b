/*
 * No-argument callback that closes the session on the view model captured at construction and
 * returns Unit, so it fits wherever a Kotlin Function0 is expected.
 */
package app.actions3;

import app.dallenor.reschedule2.ReschedulePaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseSessionAction implements Function0 {
    public final ReschedulePaymentViewModel viewModel;

    public CloseSessionAction(ReschedulePaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.closeSession();
        return Unit.INSTANCE;
    }
}
