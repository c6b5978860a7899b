/*
 * Deferred action with two behaviors picked by index. Index 0 formats an Address and passes the
 * text to a StateUpdater. Any other index turns a premium fee Resource into a
 * PremiumEnrollmentFeeData, posts it on the upgrade view model's fee state and reports the fee API
 * failure.
 */
package app.locator;

import androidx.compose.runtime.MutableState;

import android.location.Address;

import app.home.StateUpdater;
import app.checkout3.ResourceState;
import app.premium.upgrade.PremiumUpgradeViewModel;
import app.support.CurrentLocationUtil;

import premium.enrollment.PremiumEnrollmentFeeData;
import premium.enrollment.PremiumEnrollmentFeeState;

import premiumupgrade2.PremiumApiErrorReporter;

import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressLookupAction implements Function0 {
    /**
     * Decides how target and payload are cast in invoke; a pair that does not match the index
     * throws ClassCastException.
     */
    public final int index;
    public final Object target;
    public final Object payload;

    public AddressLookupAction(int index, Object target, Object payload) {
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ((StateUpdater) this.target).invoke(CurrentLocationUtil.formatAddress((Address) this.payload));
                return Unit.INSTANCE;
            default:
                PremiumUpgradeViewModel viewModel = (PremiumUpgradeViewModel) this.target;
                Resource resource = (Resource) this.payload;
                // Copies the data state from the resource's data, which must be a
                // PremiumEnrollmentFeeState, plus the resource's own message and error code.
                DataStateHolder baseState = new PremiumEnrollmentFeeData();
                baseState.setDataState(((PremiumEnrollmentFeeState) resource.getData()).getDataState());
                baseState.message = resource.getMessage();
                baseState.errorCode = resource.getErrorCode();
                MutableState mFeeState = (MutableState) viewModel.getFeeState();
                ((ResourceState) viewModel.getFeeState().getValue()).getClass();
                mFeeState.setValue(new ResourceState<>(baseState));
                // Reported after the state is posted, with the same error code and message that
                // were just stored.
                PremiumApiErrorReporter.INSTANCE.reportPremiumFeesApiFailure(resource.getErrorCode(), resource.getMessage());
                return Unit.INSTANCE;
        }
    }
}
