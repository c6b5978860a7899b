/*
 * Turns a data Resource and a status Resource into a Success or Error Resource when invoked,
 * depending on whether the response payload lists any errors. The payload is wrapped in a state
 * holder whose data state is set before it is returned. The response code always comes from the
 * status Resource.
 */
package dorrolio.repository;

import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioResponse;
import com.galberio.mobile.android.payment.shipping.recovery.model.Response;
import com.galberio.mobile.android.util.Resource;

import label.ui.DorroLioStateHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DorroLioResult implements Function0
{
    public final Resource dataResource;
    public final Resource statusResource;
    
    public DorroLioResult(final Resource dataResource, final Resource statusResource) {
        this.dataResource = dataResource;
        this.statusResource = statusResource;
    }
    
    @Override
    public final Object invoke() {
        final Resource statusResource = this.statusResource;
        final DataStateHolder dorroLioStateHolder = new DorroLioStateHolder((DorroLioResponse)this.dataResource.getData());
        final DorroLioResponse dorroLioResponse = (DorroLioResponse)this.dataResource.getData();
        // A null payload or a null inner response leaves errors null, and that case is treated as
        // success.
        List<Errors> errors;
        if (dorroLioResponse != null) {
            final Response response = dorroLioResponse.getResponse();
            if (response != null) {
                errors = response.getErrors();
            }
            else {
                errors = null;
            }
        }
        else {
            errors = null;
        }
        if (errors != null && !errors.isEmpty()) {
            dorroLioStateHolder.setDataState(DataState.ERROR);
            // Only the first error is reported. With two errors listed, the result carries the
            // first one's message and code, and the second is dropped.
            return new Resource.Error(statusResource.getResponseCode(), dorroLioStateHolder, errors.get(0).getMessage(), errors.get(0).getCode());
        }
        dorroLioStateHolder.setDataState(DataState.SUCCESS);
        return new Resource.Success(statusResource.getResponseCode(), dorroLioStateHolder, null);
    }
}
