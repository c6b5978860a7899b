package app.ui.delivery;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import androidx.compose.material3.SheetState;

import app.changedelivery.UserDataViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that launches a coroutine with the sheet state, clears the loading state and
 * returns Unit.
 */
public final class DismissAndLoadAction implements Function0 {
    public final CoroutineScope scope;
    public final UserDataViewModel viewModel;
    public final SheetState sheetState;

    public DismissAndLoadAction(CoroutineScope scope, UserDataViewModel viewModel, SheetState sheetState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lambda gets the sheet state and a null continuation; the launch supplies the real
        // one.
        DeferredActionLambda block = new DeferredActionLambda(this.sheetState);
        // Launched, not awaited, so the next line runs before the block finishes.
        CoroutineLauncher.launch(this.scope, null, null, block, 3);
        // Loading is cleared at once, without waiting for the coroutine.
        this.viewModel.getLoadingState().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
