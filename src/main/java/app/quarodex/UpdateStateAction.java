/*
 * Holds two callbacks selected by an integer. Case 0 replaces a TaldaRelViewModel's charge state
 * with a holder around a TaldaRelInputState filled from a Resource whose data is a
 * SurePostUpgradeChargeState. Any other case launches ShowDialogCoroutine with a Function0 on the
 * given CoroutineScope and returns Unit, not the launch result as ChargeRequestAction does.
 */
package app.quarodex;

import androidx.compose.runtime.MutableState;

import selrirel.async.StateHolder;

import app.function.noop.TaldaRelInputState;

import app.ship.ui.ShowDialogCoroutine;

import com.galberio.mobile.android.util.Resource;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import app.screen.compose.DataStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import preferences.upgrade.SurePostUpgradeChargeState;

public final class UpdateStateAction implements Function0 {
    public final int switching_field;
    public final Object arg1;
    public final Object arg2;

    public UpdateStateAction(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                {
                    Resource resource = (Resource) this.arg1;
                    TaldaRelViewModel this_update = (TaldaRelViewModel) this.arg2;
                    // Unlike the failure path in ChargeRequestAction, this keeps the selected
                    // option and email-or-phone values the new input state starts with, and it
                    // logs nothing.
                    DataStateHolder taldaRelInputState = new TaldaRelInputState(7);
                    taldaRelInputState.applyDataState(((SurePostUpgradeChargeState) resource.getData()).getDataState());
                    MutableState chargeState = this_update.getChargeState();
                    StateHolder stateHolder = (StateHolder) this_update.chargeSource.getValue();
                    // getClass throws NullPointerException if chargeSource holds null, so no
                    // update happens in that case.
                    stateHolder.getClass();
                    chargeState.setValue(new StateHolder<>(taldaRelInputState));
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) this.arg1;
                    Function0 callback = (Function0) this.arg2;
                    CoroutineLauncher.launch(scope, null, null, new ShowDialogCoroutine(callback, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
