/*
 * Completes a sign-in step in three ordered actions. It launches
 * HomePageComposablesKt.UserPreferenceJob with the captured preference in the given scope, marks
 * the signed-in state true, and then calls onDone.
 */
package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SignInDoneLambda implements Function0 {
    public final Function0 onDone;
    public final UserDataPreference userDataPreference;
    public final CoroutineScope scope;
    public final MutableState signedInState;

    public SignInDoneLambda(CoroutineScope coroutineScope, MutableState mutableState, Function0 onDone, UserDataPreference userDataPreference) {
        this.scope = coroutineScope;
        this.signedInState = mutableState;
        this.onDone = onDone;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        CoroutineLauncher.launch(coroutineScope, null, null, new HomePageComposablesKt.UserPreferenceJob(this.userDataPreference, null), 3);
        // The state is written before onDone, so the callback runs with signedInState already
        // true.
        this.signedInState.setValue(true);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
