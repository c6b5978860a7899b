/*
 * Logs a successful update event, then publishes a new SaveUpgradeOptionState to the
 * TaldaRelViewModel's updateState. The state is built from the captured Resource, whose data is a
 * SaveSelectedPackageOptionState. Both branches apply that data's data state and differ in which
 * extra Resource field they copy.
 */
package app.quarodex;

import androidx.compose.runtime.MutableState;

import selrirel.async.StateHolder;

import app.function.noop.SaveUpgradeOptionState;

import app.nav.Logger2;

import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostResponseDataModel;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import preferences.upgrade.SaveSelectedPackageOptionState;

public final class UpdateResponseAction implements Function0 {
    public final Resource arg1;
    public final TaldaRelViewModel arg2;

    public UpdateResponseAction(TaldaRelViewModel viewModel, Resource resource) {
        this.arg1 = resource;
        this.arg2 = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Logger2.log("Package Upgrade Update Request Successful").send();
        Resource resource = this.arg1;
        SurePostResponseDataModel surePostResponse = ((SaveSelectedPackageOptionState) resource.getData()).getValue();
        SaveUpgradeOptionState optionState;
        // With a response model present, the state carries it plus the Resource message. Without
        // one, it carries the Resource error code instead, and setSurePostData is given getValue's
        // result again.
        if (surePostResponse != null) {
            optionState = new SaveUpgradeOptionState(0);
            optionState.setSurePostData(surePostResponse);
            optionState.applyDataState(((SaveSelectedPackageOptionState) resource.getData()).getDataState());
            optionState.resourceMessage = resource.getMessage();
        } else {
            optionState = new SaveUpgradeOptionState(0);
            optionState.applyDataState(((SaveSelectedPackageOptionState) resource.getData()).getDataState());
            optionState.responseErrorCode = resource.getErrorCode();
            optionState.setSurePostData(((SaveSelectedPackageOptionState) resource.getData()).getValue());
        }
        TaldaRelViewModel viewModel = this.arg2;
        MutableState value2 = viewModel.updateState;
        StateHolder stateHolder = (StateHolder) viewModel.updateSource.getValue();
        // getClass throws NullPointerException when updateSource holds null, which stops the
        // update before setValue.
        stateHolder.getClass();
        value2.setValue(new StateHolder<>(optionState));
        return Unit.INSTANCE;
    }
}
