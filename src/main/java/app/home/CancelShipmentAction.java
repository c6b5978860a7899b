/*
 * Runs one of two no-argument actions chosen by kind, and each reads its three captured objects as
 * different types. Kind 0 closes a dialog and then reports the cancel-shipment menu action for a
 * tracking number. Any other kind launches a coroutine that runs DismissNoAction with the user
 * preferences and then calls a dismiss callback.
 */
package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.brineren.DismissNoAction;
import app.support.MenuAction;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CancelShipmentAction implements Function0 {
    public final int kind;
    public final Object stateHolder;
    public final Function callback;
    public final Object argument;

    public CancelShipmentAction(Object obj, Function function, Object obj2, int i) {
        this.kind = i;
        this.stateHolder = obj;
        this.callback = function;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState showDialog = (MutableState) this.stateHolder;
                Function2 onAction = (Function2) this.callback;
                String trackNum = (String) this.argument;
                // The dialog flag is cleared before the action callback runs, so the dialog is
                // already hidden when the handler reacts.
                showDialog.setValue(Boolean.FALSE);
                onAction.invoke(trackNum, MenuAction.MENU_CANCEL_SHIPMENT);
                return Unit.INSTANCE;
            default:
                CoroutineScope scope = (CoroutineScope) this.stateHolder;
                Function0 onDismiss = (Function0) this.callback;
                UserDataPreference preferences = (UserDataPreference) this.argument;
                // onDismiss is called as soon as the launch call returns, without waiting for the
                // launched block to run or finish.
                CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> { new DismissNoAction(preferences).run(); return Unit.INSTANCE; }, 3);
                onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
