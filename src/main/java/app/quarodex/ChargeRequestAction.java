/*
 * Holds two callbacks selected by an integer. Case 0 rebuilds a TaldaRelViewModel's charge state
 * from a Resource whose data is a SurePostUpgradeChargeState, clears the selected option and the
 * email-or-phone field, then sends a failure log event. Any other case launches StateResetLambda
 * for a SheetState on the given CoroutineScope and returns the launch result instead of Unit.
 */
package app.quarodex;

import androidx.compose.runtime.MutableState;

import selrirel.async.StateHolder;

import androidx.compose.material3.SheetState;

import app.function.noop.TaldaRelInputState;

import app.synorio.StateResetLambda;

import app.nav.Logger2;

import com.galberio.mobile.android.util.Resource;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import preferences.upgrade.SurePostUpgradeChargeState;

public final class ChargeRequestAction implements Function0 {
    public final int switching_field;
    public final Object arg1;
    public final Object arg2;

    public ChargeRequestAction(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                {
                    TaldaRelViewModel viewModel = (TaldaRelViewModel) this.arg1;
                    Resource resource = (Resource) this.arg2;
                    // A fresh input state takes the data state carried by the resource, so earlier
                    // charge input is replaced rather than merged.
                    TaldaRelInputState taldaRelInputState = new TaldaRelInputState(7);
                    taldaRelInputState.applyDataState(((SurePostUpgradeChargeState) resource.getData()).getDataState());
                    taldaRelInputState.setSelectedOption("");
                    taldaRelInputState.setEmailOrPhone("");
                    MutableState chargeState = viewModel.getChargeState();
                    StateHolder stateHolder = (StateHolder) viewModel.chargeSource.getValue();
                    // getClass on the current holder throws NullPointerException if chargeSource
                    // holds null, so the charge state is only replaced and the log sent when a
                    // holder already exists.
                    stateHolder.getClass();
                    chargeState.setValue(new StateHolder<>(taldaRelInputState));
                    Logger2.log("Package Upgrade Get Charge Request Failure").send();
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.arg1;
                    SheetState bottomSheetState = (SheetState) this.arg2;
                    return CoroutineLauncher.launch(coroutineScope, null, null, new StateResetLambda(bottomSheetState), 3);
                }
        }
    }
}
