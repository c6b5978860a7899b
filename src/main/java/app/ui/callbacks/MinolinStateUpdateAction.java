/*
 * Publishes the data state of a package shipment result. invoke copies the data state from the
 * PackageShipmentViewState in the captured Resource into a new PackageShipmentState. It wraps that
 * in a ResourceState and writes it to the WelviNixSubmitter mutableShipmentState.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.checkout3.PackageShipmentState;
import app.checkout3.ResourceState;
import payment.PackageShipmentViewState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MinolinStateUpdateAction implements Function0 {
    public final Resource resource;
    public final WelviNixSubmitter viewModel;

    public MinolinStateUpdateAction(WelviNixSubmitter viewModel, Resource resource) {
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PackageShipmentState packageShipmentState = new PackageShipmentState();
        // Only the data state is carried over, and null resource data throws here before any
        // write.
        packageShipmentState.setDataState(((PackageShipmentViewState) this.resource.getData()).getDataState());
        WelviNixSubmitter viewModel = this.viewModel;
        MutableState mutableState = viewModel.mutableShipmentState;
        ((ResourceState) viewModel.shipmentState.getValue()).getClass();
        // The getClass call above dereferences the current shipmentState value, so a null value
        // throws before this write.
        mutableState.setValue(new ResourceState(packageShipmentState));
        return Unit.INSTANCE;
    }
}
