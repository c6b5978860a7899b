/*
 * Callbacks that act on a Resource result, chosen by kind. Kind 0 turns a failed Resource into an
 * error Resource carrying EatnServiceData. Kind 1 publishes a cancel-shipment state to a
 * LabelCreatedViewModel and then starts a session lookup. Any other kind opens a link in a
 * Context. The two Object fields are cast per branch, so the values given to the constructor must
 * match the kind.
 */
package app.jalreno;

import coroutines.CoroutineLauncher;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import app.cancel.LabelCreatedViewModel;
import app.cancel.SessionLookupSuspend;

import app.checkout3.ResourceState;

import androidx.lifecycle.ViewModelKt;

import android.content.Context;

import com.galberio.mobile.android.util.Resource;

import app.shipservice.EatnServiceData;
import app.labelpage.ShipmentUiState;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.ExternalLinkOpener;

public final class ResourceResultLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResourceResultLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * This constructor fixes kind 1 and stores the view model in second and the resource in first,
     * the slots branch 1 reads them from.
     */
    public ResourceResultLambda(LabelCreatedViewModel viewModel, Resource resource) {
        this.kind = 1;
        this.second = viewModel;
        this.first = resource;
    }

    @Override
    public final Object invoke() {
        Resource resource;
        switch (this.kind) {
            case 0:
                resource = (Resource) this.first;
                Resource resource2 = (Resource) this.second;
                // The message and error code come from the first Resource, while the response code
                // in the new Resource.Error comes from the second.
                DataStateHolder eatnServiceData = new EatnServiceData();
                eatnServiceData.setDataState(DataState.ERROR);
                eatnServiceData.setMessage(resource.getMessage());
                eatnServiceData.setErrorCode(resource.getErrorCode());
                return new Resource.Error<>(resource2.getResponseCode(), eatnServiceData, resource.getMessage(), resource.getErrorCode());
            case 1:
                LabelCreatedViewModel viewModel = (LabelCreatedViewModel) this.second;
                Resource resource3 = (Resource) this.first;
                ShipmentUiState shipmentUiState = new ShipmentUiState(0);
                // Branch 1 needs the resource's data to be EatnServiceData; message and data state
                // are copied from it, while the error code comes from the Resource itself.
                shipmentUiState.message = ((EatnServiceData) resource3.getData()).getMessage();
                shipmentUiState.setDataState(((EatnServiceData) resource3.getData()).getDataState());
                shipmentUiState.errorCode = resource3.getErrorCode();
                // the current state is read before it is replaced
                viewModel.getLiveCancelShipmentState().getValue();
                // The new cancel-shipment state is set before the lookup starts, so the lookup
                // runs after the state has changed.
                viewModel.getCancelShipmentState().setValue(new ResourceState<>(shipmentUiState));
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The session lookup runs in the view model's scope on the IO dispatcher.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new SessionLookupSuspend(viewModel), 2);
                return Unit.INSTANCE;
            default:
                // For any kind other than 0 or 1, first must be the link string and second a
                // Context.
                String link = (String) this.first;
                ExternalLinkOpener.open((Context) this.second, link);
                return Unit.INSTANCE;
        }
    }
}
