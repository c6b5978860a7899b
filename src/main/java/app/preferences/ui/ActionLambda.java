/*
 * Packs three unrelated no-argument actions into one Function0 and picks one by kind on each call.
 * Kind 0 runs a callback and then pops the navigation stack. Kind 1 builds a shipment UI state
 * from a resource's data and publishes it on a view model. Any other kind computes layout bounds
 * and shifts them into root coordinates. The two Object fields hold the inputs for that kind and
 * are cast on every call, so if kind and the stored types don't match, invoke throws
 * ClassCastException.
 */
package app.preferences.ui;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import selrirel.async.StateHolder;
import com.galberio.mobile.android.util.Resource;
import app.evtevia.EatnRecoveryViewModel;
import handlers.DataStateHandler;
import app.labelpage.ShipmentUiState;
import androidx.navigation.NavHostController;
import params.RequestParams;
import requests.RequestBuilderHolder;
import app.shipservice.EatnServiceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 action = (Function0) this.first;
                NavHostController navControler = (NavHostController) this.second;
                // The callback runs before popBackStack, so its effects happen while the current
                // destination is still on the stack.
                action.invoke();
                navControler.popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                Resource resource = (Resource) this.first;
                EatnRecoveryViewModel  viewModel = (EatnRecoveryViewModel) this.second;
                // A fresh state is built with 0 and handed the resource's data state. It is then
                // wrapped in a StateHolder and stored, so observers of labelState get the new
                // object. getData() must return EatnServiceData or the cast throws.
                DataStateHandler state = new ShipmentUiState(0);
                state.handle(((EatnServiceData) resource.getData()).getDataState());
                viewModel.labelStateView.getValue();
                viewModel.labelState.setValue(new StateHolder<>(state));
                return Unit.INSTANCE;
            }
            default: {
                RequestBuilderHolder requestBuilder = (RequestBuilderHolder) this.first;
                RequestParams requestParams = (RequestParams) this.second;
                // Bounds come from the request params for the current coordinates. They are then
                // shifted by where those coordinates sit in the root, so the result is relative to
                // the root.
                LayoutCoordinates coordinates = requestBuilder.coordinatesProvider.invoke();
                return requestParams.boundsOf(coordinates).offsetBy(LayoutCoordinatesKt.positionInRoot(coordinates));
            }
        }
    }
}
