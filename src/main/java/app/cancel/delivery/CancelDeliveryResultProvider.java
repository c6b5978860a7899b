/*
 * Turns a finished cancel-delivery Resource into a Resource.Error or Resource.Success, each
 * wrapping a CancelDeliveryViewState. invoke reads the first Resource's data and looks for errors
 * inside its nested Response. If any exist it reports the first error's message and code;
 * otherwise it marks the state SUCCESS. Both results take their response code from the second
 * Resource, not the first.
 */
package app.cancel.delivery;

import app.screen.compose.DataState;

import cancelDelivery.CancelDeliveryViewState;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryResponse;
import com.galberio.mobile.android.util.Resource;

import enrollment.model.Response;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CancelDeliveryResultProvider implements Function0 {
   public final Resource response;
   public final Resource resource;

   public CancelDeliveryResultProvider(Resource response, Resource resource) {
      this.response = response;
      this.resource = resource;
   }

   @Override
   public final Object invoke() {
      CancelDeliveryResponse initialData = (CancelDeliveryResponse)this.response.getData();
      // A null data value is replaced by an empty CancelDeliveryResponse, so the view state never
      // starts from null.
      CancelDeliveryViewState viewState = new CancelDeliveryViewState(initialData == null
            ? new CancelDeliveryResponse() : initialData);
      CancelDeliveryResponse data = (CancelDeliveryResponse)this.response.getData();
      List errors = null;
      if (data != null) {
         Response body = data.getResponse();
         if (body != null) {
            errors = body.getErrors();
         }
      }

      if (errors != null && !errors.isEmpty()) {
         viewState.setDataState(DataState.ERROR);
         // Only the first entry is reported; with two errors, the first one's message and code are
         // used and the second is dropped.
         return new Resource.Error<>(this.resource.getResponseCode(), viewState, ((Errors)errors.get(0)).getMessage(),
               ((Errors)errors.get(0)).getCode());
      }

      viewState.setDataState(DataState.SUCCESS);
      viewState.cancelDeliveryResponse = data == null ? new CancelDeliveryResponse() : data;
      return new Resource.Success<>(this.resource.getResponseCode(), viewState, null);
   }
}
