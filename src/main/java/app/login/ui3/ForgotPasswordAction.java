/*
 * Click handler that first runs the dismiss callback, then launches SendPelleNorLambda in the
 * stored coroutine scope with the user data and navigator. It returns Unit without waiting for
 * that coroutine.
 */
package app.login.ui3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForgotPasswordAction implements Function0 {
    public final NavHostController $navigator;
    public final CoroutineScope $coroutineScope;
    public final Function0 $onDismiss;
    public final UserDataPreference $userData;

    public ForgotPasswordAction(Function0 function0, CoroutineScope coroutineScope, UserDataPreference userDataPreference, NavHostController navController2) {
        this.$onDismiss = function0;
        this.$coroutineScope = coroutineScope;
        this.$userData = userDataPreference;
        this.$navigator = navController2;
    }

    @Override
    public final Object invoke() {
        // Dismissing runs synchronously, so it always completes before the coroutine is started.
        this.$onDismiss.invoke();
        UserDataPreference userDataPreference = this.$userData;
        NavHostController navController2 = this.$navigator;
        // The two nulls and the 3 are passed to CoroutineLauncher.launch as given, and the actual
        // work runs inside SendPelleNorLambda.
        CoroutineLauncher.launch(this.$coroutineScope, null, null, new SendPelleNorLambda(userDataPreference, navController2, null), 3);
        return Unit.INSTANCE;
    }
}
