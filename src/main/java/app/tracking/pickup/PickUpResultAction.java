/*
 * One Function0 is shared between the pick-up response check and an account maintenance update,
 * and what source holds depends on index. For index 0, the data and errors come from the resource
 * field and the response code comes from the resource held in source. For any other index, source
 * is the view model whose retry flow receives a new StateHolder.
 */
package app.tracking.pickup;

import melronix.AccountMaintenanceHolder;

import app.screen.compose.DataState;

import app.screen.compose.DataStateHolder;

import pickuplocation.PickupLocationData;

import app.garbetor.AccountMaintenanceState;

import app.data.location.StartupAccountViewModel;

import selrirel.async.StateHolder;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpResponse;
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpUPSLocationResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index 0 turns a pick-up locations response into a {@link Resource.Error} when it reports errors,
 * otherwise into a {@link Resource.Success}; any other index publishes the account maintenance
 * data state on the view model.
 */
public final class PickUpResultAction implements Function0 {
    public final Resource resource;
    public final Object source;
    public final int index;

    /**
     * Source must hold a Resource for index 0 and a StartupAccountViewModel for any other index.
     */
    public PickUpResultAction(Resource resource, Object source, int index) {
        this.index = index;
        this.resource = resource;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return switch (index) {
            case 0 -> {
                // The local names are the reverse of the fields: the local resource is the
                // captured source, and state is the field resource.
                Resource<PickUpUPSLocationResponse> resource = (Resource<PickUpUPSLocationResponse>) this.source;
                Resource<PickUpUPSLocationResponse> state = this.resource;
                PickUpUPSLocationResponse initialData = state.getData();
                PickupLocationData dataState = new PickupLocationData(
                        initialData == null ? new PickUpUPSLocationResponse() : initialData);
                PickUpUPSLocationResponse data = state.getData();
                // Each step is null-checked, so missing data or a missing inner response counts as
                // no errors and falls through to success.
                PickUpResponse response = data != null ? data.getResponse() : null;
                List<Errors> errorList = response != null
                        ? response.getErrors()
                        : null;
                // Only the first entry's message and code are reported, and an empty error list is
                // treated the same as no list.
                if (errorList != null && !errorList.isEmpty()) {
                    dataState.setDataState(DataState.ERROR);
                    yield new Resource.Error(resource.getResponseCode(), dataState, errorList.get(0).getMessage(), errorList.get(0).getCode());
                }
                dataState.setDataState(DataState.SUCCESS);
                // Example: with null data, the holder ends up with two separate empty responses,
                // one from construction and one set here.
                dataState.setLocation(data != null ? data : new PickUpUPSLocationResponse());
                yield new Resource.Success(resource.getResponseCode(), dataState, null);
            }
            default -> {
                StartupAccountViewModel startupAccountViewModel = (StartupAccountViewModel) this.source;
                DataStateHolder bundle = new AccountMaintenanceState(null);
                // The field resource's data must be an AccountMaintenanceHolder; only its data
                // state is copied, into a new holder built with null.
                bundle.setDataState(((AccountMaintenanceHolder) this.resource.getData()).getDataState());
                ((StateHolder) startupAccountViewModel.getRetryFlow().getValue()).getClass();
                // The retry flow's value is replaced with a new StateHolder that wraps this
                // bundle; the old value is only read beforehand.
                startupAccountViewModel.getRetryFlow().setValue(new StateHolder(bundle));
                yield Unit.INSTANCE;
            }
        };
    }
}
