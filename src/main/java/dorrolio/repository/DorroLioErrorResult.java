/*
 * Builds an error Resource when invoked. The payload of one Resource is wrapped in a state holder
 * marked ERROR, and the result carries the response code of a second Resource.
 */
package dorrolio.repository;

import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioResponse;
import com.galberio.mobile.android.util.Resource;

import label.ui.DorroLioStateHolder;

import kotlin.jvm.functions.Function0;

public final class DorroLioErrorResult implements Function0
{
    public final Resource dataResource;
    public final Resource statusResource;
    
    public DorroLioErrorResult(final Resource dataResource, final Resource statusResource) {
        this.dataResource = dataResource;
        this.statusResource = statusResource;
    }
    
    @Override
    public final Object invoke() {
        final Resource statusResource = this.statusResource;
        final Resource dataResource = this.dataResource;
        final DataStateHolder dorroLioStateHolder = new DorroLioStateHolder((DorroLioResponse)dataResource.getData());
        dorroLioStateHolder.setDataState(DataState.ERROR);
        // The message and error code come from the data Resource, not the status one. The holder
        // is marked ERROR whatever the payload contains.
        return new Resource.Error(statusResource.getResponseCode(), dorroLioStateHolder, dataResource.getMessage(), dataResource.getErrorCode());
    }
}
