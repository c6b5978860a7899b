/*
 * Dismiss handler for a bottom sheet. It calls currentPageIndex(false) on the home view model,
 * launches a suspend step on the sheet state in the stored scope, and sets the view model's
 * isError state to true.
 */
package app.home;

import androidx.compose.material3.SheetState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineDismissLambda implements Function0 {
    public final app.account3.HomeViewModel viewModel;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    public CoroutineDismissLambda(SheetState sheetState, CoroutineScope scope, app.account3.HomeViewModel viewModel) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        app.account3.HomeViewModel homeViewModel = this.viewModel;
        homeViewModel.currentPageIndex(false);
        // Launching does not wait, so isError is set below whether or not the launched sheet work
        // has finished.
        CoroutineLauncher.launch(this.scope, null, null, new HomeScreenKt4.SuspendAwaitLambda(this.sheetState, null), 3);
        homeViewModel.isError.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
