/*
 * Click action for a redirect option. It launches a coroutine carrying RedirectOptionClickLambda
 * for the captured options state, then navigates to the location list.
 */
package app.eldaren;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import app.dallenor.state.DalleNorOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleDialogLauncher implements Function0<Unit> {

    public final CoroutineScope coroutineScope;

    public ScheduleDialogLauncher(CoroutineScope coroutineScope, NavHostController holdState, DalleNorOptionsState viewModel) {
        this.coroutineScope = coroutineScope;
        this.holdState = holdState;
        this.viewModel = viewModel;
    }

    /**
     * Despite its name, this field holds the navigation controller, and it is the one handed to
     * navigateToLocationList.
     */
    public final NavHostController holdState;
    public final DalleNorOptionsState viewModel;

    @Override
    public final Unit invoke() {
        CoroutineLauncher.launch(coroutineScope, null, null, new RedirectOptionClickLambda(viewModel), 3);
        DalleNorScreenKt.navigateToLocationList(viewModel, holdState);
        return Unit.INSTANCE;
    }
}
