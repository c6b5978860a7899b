/*
 * Click handler with two branches picked by step. Step 0 launches an IdTokenStorer on the session
 * view model's scope and reports a short snackbar message through the callback; any other step
 * clears focus through the given FocusManager and hides the software keyboard when a controller is
 * present.
 */
package app.auth.ui;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.ViewModelKt;

import app.session3.AuthSessionViewModel;
import app.session3.IdTokenStorer;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FocusDismissHandler implements Function0 {
    public final int step;
    public final Object focusState;
    public final Object callback;

    public FocusDismissHandler(int i, Object obj, Object obj2) {
        this.step = i;
        this.focusState = obj;
        this.callback = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                // Step 0 reads focusState as the view model and callback as the snackbar function.
                AuthSessionViewModel authSessionViewModel = (AuthSessionViewModel) this.focusState;
                Function3 function3 = (Function3) this.callback;
                authSessionViewModel.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(authSessionViewModel), null, null, new IdTokenStorer(authSessionViewModel, null), 3);
                function3.invoke("Expired Auth0 token", SnackbarDuration.Short, "");
                return Unit.INSTANCE;
            default:
                FocusManager focusHandle = (FocusManager) this.focusState;
                SoftwareKeyboardController controller = (SoftwareKeyboardController) this.callback;
                // Passing false does not force the clear, so a component that has captured focus
                // keeps it.
                focusHandle.clearFocus(false);
                // The keyboard controller may be null; then the hide call is skipped and only
                // focus is cleared.
                if (controller != null) {
                    controller.hide();
                }
                return Unit.INSTANCE;
        }
    }
}
