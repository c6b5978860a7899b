package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.checkout3.PackageShipmentState;
import app.checkout3.ResourceState;
import payment.PackageShipmentViewState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Publishes the package shipment data state on the shipment state, not the payment store state.
 */
public final class MinolinStateUpdateAction implements Function0 {
    public final Resource resource;
    public final PaymentViewModel viewModel;

    public MinolinStateUpdateAction(PaymentViewModel viewModel, Resource resource) {
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PackageShipmentState packageShipmentState = new PackageShipmentState(0);
        // Throws if the resource has no data.
        packageShipmentState.setDataState(((PackageShipmentViewState) this.resource.getData()).getDataState());
        PaymentViewModel viewModel = this.viewModel;
        MutableState mutableState = viewModel.mutablePackageShipmentState;
        ((ResourceState) viewModel.packageShipmentState.getValue()).getClass();
        mutableState.setValue(new ResourceState(packageShipmentState));
        return Unit.INSTANCE;
    }
}
