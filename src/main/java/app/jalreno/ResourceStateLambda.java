/*
 * Callbacks chosen by kind, with each constructor fixing the kind so the casts in invoke match
 * what was stored. Kind 0 maps a Resource holding GetEATNResponseModel into a success Resource of
 * EatnServiceData. Kind 1 publishes that data to a LabelCreatedViewModel, fills its two image
 * states and then starts a session lookup. Kind 2 launches the communication-preferences edit
 * lambda, logs the click and navigates to the communication preferences web view.
 */
package app.jalreno;

import coroutines.CoroutineLauncher;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import app.nav.Logger2;

import app.cancel.LabelCreatedViewModel;
import app.cancel.SessionLookupSuspend;

import androidx.navigation.NavController;

import app.checkout3.ResourceState;

import androidx.lifecycle.ViewModelKt;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.LorleLioDestination;
import com.galberio.mobile.android.ship.shipservices.data.model.BarcodeImage;
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNResponseModel;
import com.galberio.mobile.android.util.Resource;

import app.shipservice.EatnServiceData;
import app.labelpage.ShipmentUiState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import app.profile3.CommunicationPrefsEditLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.AppUtilsKt;

public final class ResourceStateLambda implements Function0 {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Kind 1 reads the view model from second and the resource from first.
     */
    public ResourceStateLambda(LabelCreatedViewModel viewModel, Resource resource) {
        this.kind = 1;
        this.second = viewModel;
        this.first = resource;
    }

    /**
     * Kind 2 reads the coroutine scope from first and the NavController from second.
     */
    public ResourceStateLambda(NavController navController, UserDataPreference preference, CoroutineScope scope) {
        this.kind = 2;
        this.first = scope;
        this.second = navController;
    }

    /**
     * Kind 0 reads the source Resource from first and the Resource that supplies the response code
     * from second.
     */
    public ResourceStateLambda(Resource resource, Resource resource2) {
        this.kind = 0;
        this.first = resource;
        this.second = resource2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) this.first;
                Resource responseResource = (Resource) this.second;
                GetEATNResponseModel getEATNResponseModel = (GetEATNResponseModel) resource.getData();
                GetEATNResponseModel eatnModel;
                GetEATNResponseModel barcodeModel;
                // The data is read again for each field. When it is null, both the EATN and the
                // barcode image passed to EatnServiceData are null.
                DataStateHolder eatnServiceData = new EatnServiceData(true,
                        (eatnModel = (GetEATNResponseModel) resource.getData()) != null ? eatnModel.getEatnResponse().getEatn() : null,
                        (barcodeModel = (GetEATNResponseModel) resource.getData()) != null ? barcodeModel.getEatnResponse().getBarcodeImage() : null);
                eatnServiceData.setDataState(DataState.SUCCESS);
                // The response code comes from the second Resource, and the message is null.
                return new Resource.Success<>(responseResource.getResponseCode(), eatnServiceData, null);
            case 1:
                LabelCreatedViewModel viewModel = (LabelCreatedViewModel) this.second;
                Resource resource2 = (Resource) this.first;
                ShipmentUiState shipmentUiState = new ShipmentUiState(0);
                // The whole EatnServiceData becomes the UI state, and its data state is copied as
                // well.
                shipmentUiState.setState((EatnServiceData) resource2.getData());
                shipmentUiState.setDataState(((EatnServiceData) resource2.getData()).getDataState());
                // the current state is read before it is replaced
                viewModel.getLiveCancelShipmentState().getValue();
                viewModel.getCancelShipmentState().setValue(new ResourceState<>(shipmentUiState));
                EatnServiceData eatnData = (EatnServiceData) resource2.getData();
                // The image work runs only when data is present. An exception in either conversion
                // skips any later set, is printed, and does not stop the session lookup below.
                if (eatnData != null) {
                    try {
                        // labelResultState gets a barcode bitmap generated from the EATN string,
                        // while eatnResultState gets the decoded barcode image; it is set only
                        // when a barcode image exists.
                        viewModel.getLabelResultState().setValue(AppUtilsKt.generateBarcodeBitmap(eatnData.eatn));
                        BarcodeImage barcodeImage = eatnData.barcodeImage;
                        if (barcodeImage != null) {
                            viewModel.getEatnResultState().setValue(AppUtilsKt.decodeBase64Image(barcodeImage.getGraphicImage()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new SessionLookupSuspend(viewModel), 2);
                return Unit.INSTANCE;
            default:
                // The edit lambda is launched in the given scope before the log and the navigation
                // run.
                CoroutineLauncher.launch((CoroutineScope) this.first, null, null, CommunicationPrefsEditLambdaKt.getCommunicationPrefsEditLambda(), 3);
                Logger2.start("User Menu Preferences - Communication preferences - Edit CTA clicked").end();
                ((NavController) this.second).navigate(LorleLioDestination.CommunicationPrefWebView.INSTANCE, null, null);
                return Unit.INSTANCE;
        }
    }
}
