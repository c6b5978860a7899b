package app.tracking.details;

import app.alerts.RemovePhoneNoTracker;
import app.flags.PhoneAlertViewModel;

import androidx.compose.material3.j6_2;
import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One action class covers two coroutine launches; each constructor fixes its own variant.
 */
public final class CoroutineLaunchAction implements Function0 {
    // 0 launches the job over both states, 1 launches the phone-number removal.
    public final int variant;
    public final j6_2 $coroutineScope;
    public final Object $ec3Key;
    public final I_2 $scope;

    public CoroutineLaunchAction(I_2 scope, PhoneAlertViewModel viewModel, j6_2 state) {
        this.variant = 1;
        this.$scope = scope;
        // In this variant the shared Object field holds the view model, and it is cast back to
        // that type in invoke.
        this.$ec3Key = viewModel;
        this.$coroutineScope = state;
    }

    public CoroutineLaunchAction(j6_2 state, j6_2 otherState, I_2 scope) {
        this.variant = 0;
        this.$scope = scope;
        this.$coroutineScope = state;
        // In this variant the same field holds the second state instead, so each cast in invoke
        // depends on the variant.
        this.$ec3Key = otherState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                j6_2 otherState = (j6_2) this.$ec3Key;
                // The trailing 3 with two nulls leaves the launch context and start mode at their
                // defaults.
                h_2.b(this.$scope, null, null, new ButtonRenderers$StatesJob(this.$coroutineScope, otherState, null), 3);
                return Unit.INSTANCE;
            default:
                h_2.b(this.$scope, null, null, new RemovePhoneNoTracker((PhoneAlertViewModel) this.$ec3Key, this.$coroutineScope, null), 3);
                return Unit.INSTANCE;
        }
    }
}
