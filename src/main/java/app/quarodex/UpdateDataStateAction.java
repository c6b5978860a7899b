/*
 * Replaces the TaldaRelViewModel's update state with a new StateHolder. The holder wraps a
 * SaveUpgradeOptionState built from the captured Resource's data state, with its SurePost data
 * cleared.
 */
package app.quarodex;

import androidx.compose.runtime.MutableState;

import selrirel.async.StateHolder;

import app.function.noop.SaveUpgradeOptionState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import preferences.upgrade.SaveSelectedPackageOptionState;

public final class UpdateDataStateAction implements Function0 {
    public final TaldaRelViewModel arg1;
    public final Resource arg2;

    public UpdateDataStateAction(TaldaRelViewModel viewModel, Resource resource) {
        this.arg1 = viewModel;
        this.arg2 = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SaveUpgradeOptionState saveUpgradeOptionState = new SaveUpgradeOptionState(0);
        saveUpgradeOptionState.applyDataState(((SaveSelectedPackageOptionState) this.arg2.getData()).getDataState());
        // SurePost data is set to null after the data state is applied, so the published state
        // carries no response model.
        saveUpgradeOptionState.setSurePostData(null);
        TaldaRelViewModel tag = this.arg1;
        MutableState updateState = tag.updateState;
        StateHolder stateHolder = (StateHolder) tag.updateSource.getValue();
        // getClass throws NullPointerException if updateSource holds null, so updateState is only
        // replaced when a holder exists.
        stateHolder.getClass();
        updateState.setValue(new StateHolder<>(saveUpgradeOptionState));
        return Unit.INSTANCE;
    }
}
