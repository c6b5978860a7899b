/*
 * Builds an error result for a delivery photo response. It wraps the source resource's data in a
 * DeliveryPhotoResponseState marked as ERROR, then returns a Resource.Error with the context
 * resource's response code and the state's own message and error code.
 */
package app.claims.mapping;

import app.screen.compose.DataState;
import app.ixbedor.DeliveryPhotoResponseState;

import com.galberio.mobile.android.tracking.elvirex.model.DeliveryPhotoResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.jvm.functions.Function0;

public final class ErrorResourceFunction implements Function0 {
  public final Resource source;
  public final Resource context;

  public ErrorResourceFunction(Resource resource, Resource resource2) {
    super();
    this.source = resource;
    this.context = resource2;
  }

  @Override
  public final Object invoke() {
    // The source data is cast to DeliveryPhotoResponse, so any other non-null type throws
    // ClassCastException.
    DeliveryPhotoResponseState deliveryPhotoResponseState = new DeliveryPhotoResponseState((DeliveryPhotoResponse)this.source.getData());
    deliveryPhotoResponseState.setDataState(DataState.ERROR);
    return new Resource.Error(this.context.getResponseCode(), deliveryPhotoResponseState, deliveryPhotoResponseState.getMessage(), deliveryPhotoResponseState.getErrorCode());
  }
}
