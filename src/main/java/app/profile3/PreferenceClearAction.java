/*
 * Click handler that launches a ManagePaymentCancelTracker coroutine with the user preference in
 * the captured scope. It then calls onDismiss and returns Unit.
 */
package app.profile3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferenceClearAction implements Function0 {
    public final UserDataPreference userDataPreference;
    public final CoroutineScope scope;
    public final Function0 onDismiss;

    public PreferenceClearAction(UserDataPreference userDataPreference, CoroutineScope scope, Function0 onDismiss) {
        this.userDataPreference = userDataPreference;
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new ManagePaymentCancelTracker(this.userDataPreference), 3);
        // Called as soon as the launch call returns, so the dismissal does not wait for the
        // tracker coroutine to finish.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
