/*
 * No-argument action with two outcomes, chosen by the entry point. From DELIVERY_HOLD it only sets
 * a shared flag. Any other entry point launches a cancel-tracking coroutine in the given scope and
 * then pops the navigation back stack.
 */
package app.selrirel.ui;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DalleNorAction implements Function0 {
    public final EntryPoint entryPoint;
    /**
     * Set to true for the DELIVERY_HOLD entry point instead of navigating away.
     */
    public final MutableState holdState;

    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final UserDataPreference userPreference;
    public final String accountNumber;

    public DalleNorAction(EntryPoint entryPoint, MutableState holdState, CoroutineScope scope, NavHostController navigator, UserDataPreference userPreference, String accountNumber) {
        this.entryPoint = entryPoint;
        this.holdState = holdState;
        this.scope = scope;
        this.navigator = navigator;
        this.userPreference = userPreference;
        this.accountNumber = accountNumber;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.entryPoint == EntryPoint.DELIVERY_HOLD) {
            // Only the flag changes here; no coroutine starts and the back stack stays as it is.
            this.holdState.setValue(Boolean.TRUE);
        } else {
            // Builds the coroutine body from the user preference and the account number before it
            // is launched.
            CancelTrackingLambda cancelTrackingLambda = new CancelTrackingLambda(this.userPreference, this.accountNumber, null);
            CoroutineLauncher.launch(this.scope, null, null, cancelTrackingLambda, 3);
            this.navigator.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
