/*
 * Maps a finished delivery photo or add-line response into a Resource, with the branch chosen by
 * the kind given to the constructor. Kind 0 checks the error list inside the DeliveryPhotoResponse
 * and returns either an error built from its first entry or a success wrapping the response. Any
 * other kind wraps the AddNorneLinResponse as an error using the context resource's message and
 * code. In every branch the context resource supplies the response code.
 */
package app.claims.mapping;

import app.screen.compose.DataState;
import app.ixbedor.DeliveryPhotoResponseState;
import app.presets.AddNorneLinResponseData;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse;
import com.galberio.mobile.android.tracking.elvirex.model.DeliveryPhotoData;
import com.galberio.mobile.android.tracking.elvirex.model.DeliveryPhotoResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResourceMappingFunction implements Function0 {
  /**
   * 0 selects the delivery photo branch; any other value, such as 1, selects the add-line error
   * branch.
   */
  public final int kind;
  public final Resource source;
  public final Resource context;

  public ResourceMappingFunction(Resource resource, Resource resource2, int i) {
    this.kind = i;
    this.source = resource;
    this.context = resource2;
  }

  @Override
  public final Object invoke() {
    // Stays null when the data, its response or its errors are missing, and that case falls
    // through to success.
    List list = null;
    switch (this.kind) {
      case 0:
        DeliveryPhotoResponseState deliveryPhotoResponseState = new DeliveryPhotoResponseState((DeliveryPhotoResponse)this.source.getData());
        DeliveryPhotoResponse deliveryPhotoResponse = (DeliveryPhotoResponse)this.source.getData();
        if (deliveryPhotoResponse != null) {
          DeliveryPhotoData response = deliveryPhotoResponse.getResponse();
          if (response != null) {
            list = response.getErrors();
          }
        }
        if (list != null) {
          // An empty list counts as success, as a null one does; only a non-empty list yields
          // Resource.Error, using the first entry's message and code.
          if (!((Collection)list).isEmpty()) {
            deliveryPhotoResponseState.setDataState(DataState.ERROR);
            return new Resource.Error(this.context.getResponseCode(), deliveryPhotoResponseState, ((Errors)list.get(0)).getMessage(), ((Errors)list.get(0)).getCode());
          }
        }
        deliveryPhotoResponseState.setDataState(DataState.SUCCESS);
        deliveryPhotoResponseState.deliveryPhotoResponse = deliveryPhotoResponse;
        return new Resource.Success(this.context.getResponseCode(), deliveryPhotoResponseState, null);

      default:
        AddNorneLinResponseData addNorneLinResponseData = new AddNorneLinResponseData((AddNorneLinResponse)this.source.getData());
        addNorneLinResponseData.setDataState(DataState.ERROR);
        addNorneLinResponseData.setMessage(this.context.getMessage());
        addNorneLinResponseData.setErrorCode(this.context.getErrorCode());
        return new Resource.Error(this.context.getResponseCode(), addNorneLinResponseData, this.context.getMessage(), this.context.getErrorCode());
    }
  }
}
