/*
 * Handles a confirm action on the store locator. It first clears a loading flag. It then reads the
 * current location from the view model's location filter and passes it to requestLocationIfNeeded,
 * together with the context, event source, coroutine scope and a dismiss state.
 */
package app.screens.actions;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.location.Address;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storelocator.LocatorMapState;
import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

public final class AddressConfirmAction implements Function0 {
    public final MutableState loadingState;
    public final Context context;
    public final StoreLocatorEvents addressSource;
    public final CoroutineScope coroutineScope;
    public final StoreLocatorState viewModel;
    public final MutableState dismissState;

    /**
     * The two MutableState parameters come first in the list but go to fields in a different
     * order: the first becomes loadingState, and the second becomes dismissState.
     */
    public AddressConfirmAction(MutableState mutableState2, MutableState mutableState22, Context context, StoreLocatorEvents storeLocatorEvents, StoreLocatorState storeLocatorState, CoroutineScope coroutineScope) {
        this.loadingState = mutableState2;
        this.context = context;
        this.addressSource = storeLocatorEvents;
        this.coroutineScope = coroutineScope;
        this.viewModel = storeLocatorState;
        this.dismissState = mutableState22;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        // The loading flag is reset before the location lookup, so it is already false when
        // requestLocationIfNeeded runs, even if that call throws.
        this.loadingState.setValue(bool);
        StoreLocatorState storeLocatorState = this.viewModel;
        Address address = ((LocatorMapState) storeLocatorState.getLocationFilter().getValue()).getCurrentLocation();
        StoreLocatorScreensKt.requestLocationIfNeeded(this.context, this.addressSource, this.coroutineScope, storeLocatorState, address, this.dismissState);
        return Unit.INSTANCE;
    }
}
