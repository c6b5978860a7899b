/*
 * Resolves the map center to an address. It first tracks the action with the current user
 * preference, then reads the map center pair. If a center is present, it geocodes that latitude
 * and longitude and hands the result to an AddressResolvedHandler built from the captured values.
 * With no map center, nothing happens beyond the tracking.
 */
package app.locator;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.material3.BottomSheetScaffoldState;

import app.melronix.viewmodel.StoreLocatorViewModel;
import app.storelocator.analytics.StoreLocatorDataModel;
import app.storelocator.analytics.StoreLocatorTracking;
import app.support.CurrentLocationUtil;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

public final class SearchCoordinatesAction implements Function0 {
    public final StoreLocatorViewModel searchUseCase;
    public final StoreLocatorState sheetState;
    public final CoroutineScope scope;
    public final Context context;
    public final List countries;
    public final String query;
    public final StoreLocatorEvents viewModel;
    /**
     * Second scope, given to the handler for opening a location type; scope is the one used for
     * geocoding.
     */
    public final CoroutineScope scope2;
    public final BottomSheetScaffoldState listState;
    public final MutableState resultState;

    public SearchCoordinatesAction(StoreLocatorViewModel searchUseCase, StoreLocatorState sheetState, CoroutineScope scope, Context context, List countries, String query, StoreLocatorEvents viewModel, CoroutineScope scope2, BottomSheetScaffoldState listState, MutableState resultState) {
        this.searchUseCase = searchUseCase;
        this.sheetState = sheetState;
        this.scope = scope;
        this.context = context;
        this.countries = countries;
        this.query = query;
        this.viewModel = viewModel;
        this.scope2 = scope2;
        this.listState = listState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        StoreLocatorDataModel[] values = StoreLocatorDataModel.$VALUES;
        StoreLocatorTracking.trackEventOrDefault$default(44, (UserDataPreference) this.searchUseCase.userDataPreferenceFlow.getValue(), 2);
        StoreLocatorState sheetState = this.sheetState;
        Pair mapCenter = (Pair) sheetState.mapCenter.getValue();
        if (mapCenter != null) {
            // The pair holds latitude first and longitude second as Numbers, so a center of (40.7,
            // -74.0) geocodes latitude 40.7 and longitude -74.0.
            double latitude = ((Number) mapCenter.getFirst()).doubleValue();
            double longitude = ((Number) mapCenter.getSecond()).doubleValue();
            // query becomes the handler's initial location type.
            AddressResolvedHandler handler = new AddressResolvedHandler(mapCenter, this.countries, this.query, sheetState, this.viewModel, this.scope2, this.listState, this.resultState);
            // The handler is the callback for the geocoded Address; when the address has a country
            // code, it writes the formatted city, state and country text into resultState.
            CurrentLocationUtil.geocodeCoordinates(this.scope, this.context, latitude, longitude, handler);
        }

        return Unit.INSTANCE;
    }
}
