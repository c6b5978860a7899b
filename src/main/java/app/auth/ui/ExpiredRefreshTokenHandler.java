/*
 * Click handler that launches a ReloadTokenAction on the session view model's coroutine scope and
 * then tells the error callback to show a short snackbar message.
 */
package app.auth.ui;

import androidx.compose.material3.SnackbarDuration;
import androidx.lifecycle.ViewModelKt;

import app.session3.AuthSessionViewModel;
import app.session3.ReloadTokenAction;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ExpiredRefreshTokenHandler implements Function0 {
    public final AuthSessionViewModel viewModel;
    public final Function3 onError;

    public ExpiredRefreshTokenHandler(AuthSessionViewModel authSessionViewModel, Function3 function3) {
        this.viewModel = authSessionViewModel;
        this.onError = function3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AuthSessionViewModel authSessionViewModel = this.viewModel;
        authSessionViewModel.getClass();
        // A new ReloadTokenAction is built on each click from the view model and a null second
        // argument; the other launch arguments pass straight through.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(authSessionViewModel), null, null, new ReloadTokenAction(authSessionViewModel, null), 3);
        // The callback runs right after launch returns, with an empty string as its third
        // argument.
        this.onError.invoke("Expired refresh token", SnackbarDuration.Short, "");
        return Unit.INSTANCE;
    }
}
