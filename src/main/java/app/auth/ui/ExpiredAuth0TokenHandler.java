/*
 * Click handler that starts a StoreKnownTokenAction on the session view model's coroutine scope
 * and then reports a short snackbar message through the error callback. The message goes out right
 * after the launch call returns, without waiting on any result from it.
 */
package app.auth.ui;

import androidx.compose.material3.SnackbarDuration;
import androidx.lifecycle.ViewModelKt;

import app.session3.AuthSessionViewModel;
import app.session3.StoreKnownTokenAction;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ExpiredAuth0TokenHandler implements Function0 {
    public final AuthSessionViewModel viewModel;
    public final Function3 onError;

    public ExpiredAuth0TokenHandler(AuthSessionViewModel authSessionViewModel, Function3 function3) {
        this.viewModel = authSessionViewModel;
        this.onError = function3;
    }

    @Override
    public final Object invoke() {
        AuthSessionViewModel authSessionViewModel = this.viewModel;
        authSessionViewModel.getClass();
        // The lambda builds a fresh action for each launch; the two nulls and the trailing 3 pass
        // straight to CoroutineLauncher.launch.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(authSessionViewModel), null, null, (scope1, continuation) -> new StoreKnownTokenAction(authSessionViewModel).execute(continuation), 3);
        // The callback takes the message, a SnackbarDuration and an empty third string, in that
        // order.
        this.onError.invoke("Expired refresh token", SnackbarDuration.Short, "");
        return Unit.INSTANCE;
    }
}
