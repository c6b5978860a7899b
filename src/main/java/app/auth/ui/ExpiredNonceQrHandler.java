/*
 * Click handler with two branches chosen by step. Step 0 launches a NonceExpiryUpdater on the
 * session view model's scope and reports a short snackbar message. Any other step treats owner as
 * a PremiumUpgradeViewModel and calendar as a failed Resource, copies its data state, message and
 * error code into a new fee data holder, publishes that holder in the view model's state and
 * reports the failure.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;

import androidx.compose.material3.SnackbarDuration;
import androidx.lifecycle.ViewModelKt;

import selrirel.async.StateHolder;
import app.session3.AuthSessionViewModel;
import app.session3.NonceExpiryUpdater;
import premium.enrollment.PremiumEnrollmentFeeData;
import premium.enrollment.PremiumEnrollmentFeeState;
import premiumupgrade.PremiumUpgradeViewModel;
import premiumupgrade2.PremiumApiErrorReporter;
import app.screen.compose.DataStateHolder;
import androidx.lifecycle.ViewModel;

import com.galberio.mobile.android.util.Resource;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ExpiredNonceQrHandler implements Function0 {
    public final int step;
    public final ViewModel owner;
    public final Object calendar;

    public ExpiredNonceQrHandler(int i, ViewModel viewModelBase, Object obj) {
        this.step = i;
        this.owner = viewModelBase;
        this.calendar = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                // Step 0 expects owner to be an AuthSessionViewModel and calendar the snackbar
                // callback; other types fail at these casts.
                AuthSessionViewModel authSessionViewModel = (AuthSessionViewModel) this.owner;
                Function3 function3 = (Function3) this.calendar;
                authSessionViewModel.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(authSessionViewModel), null, null, new NonceExpiryUpdater(authSessionViewModel, null), 3);
                function3.invoke("Expired nonce QR", SnackbarDuration.Short, "");
                return Unit.INSTANCE;
            default:
                PremiumUpgradeViewModel premiumUpgradeViewModel = (PremiumUpgradeViewModel) this.owner;
                Resource resource = (Resource) this.calendar;
                // A new holder is built on each call, so nothing from an earlier result carries
                // over except what is copied below.
                DataStateHolder premiumEnrollmentFeeData = new PremiumEnrollmentFeeData(0);
                // getData() is cast and dereferenced with no null check, so this branch needs a
                // Resource whose data is a PremiumEnrollmentFeeState.
                premiumEnrollmentFeeData.setDataState(((PremiumEnrollmentFeeState) resource.getData()).getDataState());
                premiumEnrollmentFeeData.message = resource.getMessage();
                premiumEnrollmentFeeData.errorCode = resource.getErrorCode();
                MutableState mutableState2 = premiumUpgradeViewModel.getGarriRiaState();
                ((StateHolder) premiumUpgradeViewModel.garriRiaStateView.getValue()).getClass();
                // The state receives a freshly wrapped holder; the current value read on the line
                // above is not reused.
                StateHolder<DataStateHolder> stateHolder = new StateHolder<>(premiumEnrollmentFeeData);
                mutableState2.setValue(stateHolder);
                // The failure is reported with the same code and message that were copied into the
                // holder.
                PremiumApiErrorReporter.INSTANCE.reportPremiumFeesApiFailure(resource.getErrorCode(), resource.getMessage());
                return Unit.INSTANCE;
        }
    }
}
