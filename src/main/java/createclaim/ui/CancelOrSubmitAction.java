/*
 * Packs two no-argument UI actions into one Function0, chosen by the mode given at construction
 * and applied to two untyped arguments. Mode 0 hides the software keyboard and then runs a submit
 * callback. Any other mode resets a view model's transient state, starts a refresh and then
 * navigates back. The caller must pass arguments of the types each mode casts to, or invoke fails
 * with a ClassCastException.
 */
package createclaim.ui;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import app.coroutines.LaunchedJob;
import app.pellenor.PagerScrollContinuation;
import app.pellenor.RefreshUserDataContinuation;
import app.pellenor.PelleNorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelOrSubmitAction implements Function0<Unit> {
    public final Object first;
    public final Object second;
    public final int mode;

    public CancelOrSubmitAction(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                submit((SoftwareKeyboardController) this.first, (Function0) this.second);
                return Unit.INSTANCE;
            default:
                return refreshUserData((PelleNorViewModel) this.first, (NavHostController) this.second);
        }
    }

    private static Unit submit(SoftwareKeyboardController dialogHolder, Function0 onSubmit) {
        if (dialogHolder != null) {
            // Hiding happens before onSubmit runs, and a null keyboard controller only skips the
            // hide.
            dialogHolder.hide();
        }
        onSubmit.invoke();
        return Unit.INSTANCE;
    }

    private static Unit refreshUserData(PelleNorViewModel pelleNorViewModel, NavHostController navController2) {
        // Transient state is cleared before either coroutine is launched.
        pelleNorViewModel.clearTransientState();
        PopBackStackAction onBackPressed = new PopBackStackAction(navController2, 3);
        LaunchedJob job = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(pelleNorViewModel), null, null, new RefreshUserDataContinuation(pelleNorViewModel, null), 3);
        // Second coroutine waits on the refresh job before running the callback
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(pelleNorViewModel), null, null, new PagerScrollContinuation(job, onBackPressed, null), 3);
        return Unit.INSTANCE;
    }
}
