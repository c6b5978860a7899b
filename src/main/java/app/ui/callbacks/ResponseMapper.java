/*
 * A Function0 that chooses its work by kind and casts its untyped payloads. Kind 0 publishes
 * delivery form state and refreshes a shared card list from the payment types. Kind 1 turns a
 * cancel-delivery Resource into a new Resource.Success or Resource.Error, which becomes invoke's
 * return value instead of Unit. Any other kind dismisses a dialog through an event callback and
 * then navigates back.
 */
package app.ui.callbacks;

import app.checkout3.DeliveryFormState;
import app.checkout3.ResourceState;
import app.screen.compose.DataState;
import app.support.AppUtilsKt;

import cancelDelivery.CancelDeliveryViewState;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse;
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryResponse;
import com.galberio.mobile.android.util.Resource;

import enrollment.model.Response2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import navstack.HostNavigator;
import navstack.Navigator;

import paymentmethods.PaymentMethodState;

import androidx.compose.runtime.MutableState;

public final class ResponseMapper implements Function0 {
    /**
     * Kind 1 is set by the two-Resource constructor; other kinds come from the general
     * constructor.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ResponseMapper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WelviNixSubmitter submitter = (WelviNixSubmitter) this.first;
                Resource resource = (Resource) this.second;
                DeliveryFormState formState = new DeliveryFormState(0);
                // Unlike DataStateUpdater, this copies the payment method response as well, and
                // the card list update below depends on it.
                formState.paymentMethodResponse = ((PaymentMethodState) resource.getData()).paymentMethodResponse;
                formState.applyDataState(((PaymentMethodState) resource.getData()).getDataState());
                MutableState deliveryFormState = submitter.deliveryFormState;
                // the current state must be present before it is replaced
                ((ResourceState) submitter.deliveryFormStateFlow.getValue()).getClass();
                deliveryFormState.setValue(new ResourceState<>(formState));
                GetPaymentMethodResponse paymentMethodResponse = formState.paymentMethodResponse;
                // A null response sends null to updateCardWwcrList instead of skipping the call.
                AppUtilsKt.updateCardWwcrList(paymentMethodResponse != null ? paymentMethodResponse.getPaymentTypes() : null);
                return Unit.INSTANCE;
            }
            case 1: {
                Resource cancelDeliveryDataRSPResource = (Resource) this.second;
                Resource apiResource = (Resource) this.first;
                CancelDeliveryResponse data = (CancelDeliveryResponse) cancelDeliveryDataRSPResource.getData();
                // Null data is replaced by a new default CancelDeliveryResponse, so the view state
                // always holds a response.
                CancelDeliveryViewState cancelDeliveryViewState = new CancelDeliveryViewState(data == null ? new CancelDeliveryResponse(null, 1, null) : data);
                CancelDeliveryResponse responseData = (CancelDeliveryResponse) cancelDeliveryDataRSPResource.getData();
                Response2 response = responseData != null ? responseData.getResponse() : null;
                List<Errors> apiErrors = response != null ? response.errors : null;
                // A null response, null errors or an empty list all count as success; for example
                // a response whose errors list is empty yields Resource.Success.
                if (apiErrors == null || apiErrors.isEmpty()) {
                    cancelDeliveryViewState.setDataState(DataState.SUCCESS);
                    cancelDeliveryViewState.cancelDeliveryResponse = responseData == null ? new CancelDeliveryResponse(null, 1, null) : responseData;
                    // The response code is taken from the API resource in first, not from the
                    // cancel-delivery resource.
                    return new Resource.Success(apiResource.getResponseCode(), cancelDeliveryViewState, null);
                }
                cancelDeliveryViewState.setDataState(DataState.ERROR);
                // Only the first error's message and code are passed on; any later errors are
                // dropped.
                return new Resource.Error(apiResource.getResponseCode(), cancelDeliveryViewState, apiErrors.get(0).getMessage(), apiErrors.get(0).getCode());
            }
            default: {
                Function1 onEvent = (Function1) this.first;
                // The navigator is stored as a HostNavigator, so any other type in second fails
                // the cast.
                Navigator navigator = (HostNavigator) this.second;
                // The dismiss event is sent before navigating back, so the dialog state changes
                // first.
                onEvent.invoke(CreateClaimEvent.DismissPhoneNumberMissingDialog.INSTANCE);
                navigator.goBack();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 1 and stores the cancel-delivery resource in second and the API resource in
     * first, which is what case 1 reads.
     */
    public ResponseMapper(Resource cancelDeliveryDataRSPResource, Resource apiResource) {
        this.kind = 1;
        this.second = cancelDeliveryDataRSPResource;
        this.first = apiResource;
    }
}
