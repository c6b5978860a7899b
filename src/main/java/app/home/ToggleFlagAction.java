/*
 * No-argument action whose mode picks one of three effects on an untyped target. It hides the home
 * popup, launches G1_2$d on the target's own coroutine scope, or pops a navigation back stack.
 */
package app.home;

import androidx.compose.foundation.text.input.internal.G1_2;
import androidx.compose.foundation.text.input.internal.G1_2$d;

import coroutines.CoroutineLauncher;
import androidx.navigation.NavHostController;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction implements Function0 {

    public final int mode;

    public final Object target;

    public ToggleFlagAction(Object viewModel, int mode) {
        this.mode = mode;
        this.target = viewModel;
    }

    @Override
    public final Object invoke() {
        // Unit is the default result; only mode 1 replaces it, with Boolean.TRUE.
        Object obj = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                ((HomeViewModel) this.target).isShowingPopup.setValue(Boolean.FALSE);
                break;
            case 1:
                G1_2 viewModel = (G1_2) this.target;
                CoroutineLauncher.launch(viewModel.getCoroutineScope(), null, null, new G1_2$d(viewModel, null), 3);
                obj = Boolean.TRUE;
                break;
            default:
                ((NavHostController) this.target).popBackStack();
                break;
        }
        return obj;
    }
}
