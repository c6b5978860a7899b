/*
 * One Function0 serves two call sites, and the two Object fields mean different things for each
 * index. For index 0 they are the data resource and the response-code resource; for any other
 * index they are the dialog state and the navigation controller. If the index is paired with the
 * wrong types, the casts throw ClassCastException.
 */
package app.shipping.rates;

import app.screen.compose.DataState;

import app.nav.Logger2;

import app.payment.rating.ShipmentRatingState;

import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse;
import com.galberio.mobile.android.util.Resource;

import dialog.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;

/**
 * Index 0 wraps a successful shipping rates response into a {@link Resource.Success};
 * any other index hides the USPS dialog and navigates back.
 */
public final class RatingResultAction implements Function0 {
    public final Object primaryResource;
    public final Object secondaryResource;
    public final int index;

    /**
     * Index is only read at invoke time, so both objects must already match the branch that will
     * be chosen.
     */
    public RatingResultAction(int index, Object primaryResource, Object secondaryResource) {
        this.index = index;
        this.primaryResource = primaryResource;
        this.secondaryResource = secondaryResource;
    }

    @Override
    public final Object invoke() {
        return switch (index) {
            case 0 -> {
                Resource<ShipmentRatingResponse> resource = (Resource<ShipmentRatingResponse>) primaryResource;
                Resource state = (Resource) secondaryResource;
                ShipmentRatingState dataState = new ShipmentRatingState(resource.getData());
                // The data is read twice, so the holder gets the same response at construction and
                // again as its shipment rating.
                ShipmentRatingResponse response = resource.getData();
                Logger2.event("MOLWS Shipping Rates API Success").send();
                dataState.setDataState(DataState.SUCCESS);
                dataState.setShipmentRating(response);
                // The response code comes from the second resource, not from the one carrying the
                // data, and the message on success is always null.
                yield new Resource.Success<>(state.getResponseCode(), dataState, null);
            }
            default -> {
                MutableState sequence = (MutableState) primaryResource;
                NavHostController entry = (NavHostController) secondaryResource;
                // The dialog state is set before navigateUp, and the boolean that navigateUp
                // returns is ignored.
                sequence.setValue(DialogState.USPS_DIALOG_HIDDEN);
                entry.navigateUp();
                yield Unit.INSTANCE;
            }
        };
    }
}
