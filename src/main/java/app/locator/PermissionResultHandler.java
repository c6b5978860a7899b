/*
 * Handles the Boolean outcome of a location permission request. Only when permission is held and
 * location is on does it pass the result to the view model and mark location as enabled. It then
 * always stores the result in permissionGranted and launches a coroutine with resultState and the
 * scaffold state.
 */
package app.locator;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.material3.BottomSheetScaffoldState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import location.LocationHelperKt;

import storelocator.StoreLocatorEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final Context context;
    public final StoreLocatorEvents viewModel;
    public final MutableState locationEnabled;
    public final MutableState permissionGranted;
    public final CoroutineScope scope;
    public final MutableState resultState;
    public final BottomSheetScaffoldState snackbarHost;

    public PermissionResultHandler(Context context, StoreLocatorEvents viewModel, MutableState locationEnabled, MutableState permissionGranted, CoroutineScope scope, MutableState resultState, BottomSheetScaffoldState snackbarHost) {
        this.context = context;
        this.viewModel = viewModel;
        this.locationEnabled = locationEnabled;
        this.permissionGranted = permissionGranted;
        this.scope = scope;
        this.resultState = resultState;
        this.snackbarHost = snackbarHost;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean granted = (Boolean) value;
        // Unboxing throws if the result is null.
        boolean grantedValue = granted;
        Context context = this.context;
        // Both checks read the device state rather than the received value, so a false result can
        // still reach setLocationEnabled here.
        if (LocationHelperKt.hasLocationPermission(context) && LocationHelperKt.isLocationEnabled(context)) {
            this.viewModel.getSetLocationEnabled().invoke(grantedValue);
            this.locationEnabled.setValue(Boolean.TRUE);
        }

        this.permissionGranted.setValue(granted);
        // Launched on every result, after both flags have been written.
        CoroutineLauncher.launch(this.scope, null, null, new ResetFlagCoroutine(this.resultState, this.snackbarHost), 3);
        return Unit.INSTANCE;
    }
}
