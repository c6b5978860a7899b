/*
 * Sets the loading state to false, then requests the current location through the fused location
 * client, using a LocationResultWriter that wraps the result state as the callback.
 */
package app.location.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final MutableState loading;
    public final com.google.android.gms.location.FusedLocationProviderClient scope;
    public final MutableState result;

    public ResetStateAction(MutableState mutableState, com.google.android.gms.location.FusedLocationProviderClient scope, MutableState mutableState2) {
        this.loading = mutableState;
        this.scope = scope;
        this.result = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is cleared before the request rather than in the callback, so it is already
        // false while the request is pending.
        this.loading.setValue(Boolean.FALSE);
        androidx.compose.foundation.LocationResultWriter callback = new androidx.compose.foundation.LocationResultWriter(this.result, 1);
        ComposableHelpersKt.RequestCurrentLocation(this.scope, callback);
        return Unit.INSTANCE;
    }
}
