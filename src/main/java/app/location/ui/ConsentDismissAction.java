/*
 * Clears a loading state, then asks the fused location client for the current location. The
 * callback is a CancelAction built from the view model, the context and the result state.
 */
package app.location.ui;

import androidx.compose.runtime.MutableState;

import app.pickup2.PickUpUpsLocationViewModel;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentDismissAction implements Function0 {
    public final MutableState loading;
    public final com.google.android.gms.location.FusedLocationProviderClient scope;
    public final PickUpUpsLocationViewModel viewModel;
    public final Context context;
    public final MutableState result;

    public ConsentDismissAction(MutableState mutableState, com.google.android.gms.location.FusedLocationProviderClient scope, PickUpUpsLocationViewModel pickUpUpsLocationViewModel, Context context, MutableState mutableState2) {
        this.loading = mutableState;
        this.scope = scope;
        this.viewModel = pickUpUpsLocationViewModel;
        this.context = context;
        this.result = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is set to false here, before the request is issued rather than in the callback,
        // so it is cleared whatever the request or its callback later does.
        this.loading.setValue(Boolean.FALSE);
        CancelAction cancelAction = new CancelAction(this.viewModel, this.context, this.result);
        ComposableHelpersKt.RequestCurrentLocation(this.scope, cancelAction);
        return Unit.INSTANCE;
    }
}
