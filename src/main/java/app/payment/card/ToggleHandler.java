/*
 * One-argument toggle handler that decides what to report from the mail-in flag fixed at
 * construction, not from the boolean passed in.
 */
package app.payment.card;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleHandler implements Function1 {
    public final boolean $isMailInAccount;
    public final Function1 $onSaveToggle;
    public final CoroutineScope $scope;
    public final UserDataPreference $userDataPreference;

    public ToggleHandler(boolean z, CoroutineScope launchScope, Function1 function1, UserDataPreference userDataPreference) {
        this.$isMailInAccount = z;
        this.$scope = launchScope;
        this.$onSaveToggle = function1;
        this.$userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // Mail-in accounts launch a coroutine with the user data and report false to onSaveToggle;
        // other accounts report true. The coroutine is not awaited, so onSaveToggle may run before
        // it finishes.
        if (this.$isMailInAccount) {
            CoroutineScope launchScope = this.$scope;
            CoroutineLauncher.launch(launchScope, null, null, new MailInToggleCoroutine(this.$userDataPreference, null), 3);
            this.$onSaveToggle.invoke(Boolean.FALSE);
        } else {
            this.$onSaveToggle.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
