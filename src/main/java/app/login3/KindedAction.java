/*
 * A single no-argument action with two behaviours, chosen by kind. Each branch casts the three
 * Object fields to different types, so callers must pass them in the order that branch expects.
 */
package app.login3;

import coroutines.CoroutineLauncher;
import app.flags.PhoneAlertViewModel;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindedAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public KindedAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a CoroutineScope, a Function0 and a UserDataPreference. It starts
                // a LogMembershipSaveAction on the scope, then calls the callback once launch
                // returns.
                CoroutineScope taskScope = (CoroutineScope) this.first;
                Function0 function0 = (Function0) this.second;
                UserDataPreference userDataPreference = (UserDataPreference) this.third;
                CoroutineLauncher.launch(taskScope, null, null, (scope1, continuation) -> new LogMembershipSaveAction(userDataPreference).invoke(continuation), 3);
                function0.invoke();
                return Unit.INSTANCE;
            default:
                // Any other kind expects a PhoneAlertViewModel, a MutableState and a
                // NavHostController; a value of the wrong type fails with ClassCastException at
                // these casts.
                PhoneAlertViewModel phoneAlertViewModel = (PhoneAlertViewModel) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                NavHostController navController2 = (NavHostController) this.third;
                // While the view model's loading state holds true, the MutableState is set to TRUE
                // and no navigation happens; otherwise the action navigates up.
                if (((Boolean) phoneAlertViewModel.getLoadingState().getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                } else {
                    navController2.navigateUp();
                    return Unit.INSTANCE;
                }
        }
    }
}
