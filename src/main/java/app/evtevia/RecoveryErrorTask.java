/*
 * Copies an error result into the view model's eatn state: message and data state come from the
 * resource payload, cast to DorroLioStateHolder, and the error code comes from the resource
 * itself.
 */
package app.evtevia;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.compose.DataStateHolder;

import label.ui.DorroLioStateHolder;
import label.ui.DorroLioUiState;

import selrirel.async.StateHolder;

public final class RecoveryErrorTask implements Function0 {
    public final EatnRecoveryViewModel viewModel;
    public final Resource resource;

    public RecoveryErrorTask(EatnRecoveryViewModel viewModel, Resource resource) {
        this.viewModel = viewModel;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        DataStateHolder dorroLioUiState = new DorroLioUiState();
        Resource resource = this.resource;
        // Unlike DorroLioTask, no response is set on this state; it carries only message, data
        // state and error code.
        dorroLioUiState.message = ((DorroLioStateHolder) resource.getData()).getMessage();
        dorroLioUiState.setDataState(((DorroLioStateHolder) resource.getData()).getDataState());
        dorroLioUiState.errorCode = resource.getErrorCode();
        EatnRecoveryViewModel eatnRecoveryViewModel = this.viewModel;
        MutableState eatnState = eatnRecoveryViewModel.getEatnStateView();
        StateHolder stateHolder2 = (StateHolder) eatnRecoveryViewModel.getEatnStateView().getValue();
        // Fails with NullPointerException if the current holder is null, before anything is
        // written; otherwise the old holder is replaced outright.
        stateHolder2.getClass();
        eatnState.setValue(new StateHolder(dorroLioUiState));
        return Unit.INSTANCE;
    }
}
