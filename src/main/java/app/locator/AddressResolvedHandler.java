/*
 * Callback that receives a geocoded Address; SearchCoordinatesAction hands it to
 * geocodeCoordinates. For an address with a country code, it opens the first location type for
 * that country and writes a city, state and country line into addressState. A null address or a
 * null country code leaves everything unchanged.
 */
package app.locator;

import androidx.compose.runtime.MutableState;

import android.location.Address;

import androidx.compose.material3.BottomSheetScaffoldState;

import address2.AddressData;

import app.address.format2.AddressFormatter;
import app.support.AddressMapper;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

public final class AddressResolvedHandler implements Function1 {
    public final Pair mapCenter;
    public final List countries;
    public final String initialLocationType;
    public final StoreLocatorState sheetState;
    public final StoreLocatorEvents viewModel;
    public final CoroutineScope scope;
    public final BottomSheetScaffoldState listState;
    public final MutableState addressState;

    public AddressResolvedHandler(Pair mapCenter, List countries, String initialLocationType, StoreLocatorState sheetState, StoreLocatorEvents viewModel, CoroutineScope scope, BottomSheetScaffoldState listState, MutableState addressState) {
        this.mapCenter = mapCenter;
        this.countries = countries;
        this.initialLocationType = initialLocationType;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.scope = scope;
        this.listState = listState;
        this.addressState = addressState;
    }

    @Override
    public final Object invoke(Object value) {
        Address address = (Address) value;
        if (address != null) {
            String countryCode = address.getCountryCode();
            if (countryCode != null) {
                String locationType = this.initialLocationType;
                String type = locationType == null ? "" : locationType;
                // The location type is opened before the address text is built, so if this call
                // throws, addressState keeps its old value.
                LocationFinderScreenKt.openFirstLocationType(this.mapCenter, this.countries, type, countryCode, this.sheetState, this.viewModel, this.scope, this.listState);
                String addressLine = address.getAddressLine(0);
                // getAddressLine(0) gives null when the address has no lines, so an empty first
                // line is used in that case.
                AddressData addressData = AddressMapper.buildAddress(address, addressLine == null ? "" : addressLine);
                // Only city, state and country are taken from the mapped address; the first and
                // fourth slots are passed as empty strings.
                String formatted = AddressFormatter.formatAddressLines("", addressData.city, addressData.state, "", addressData.country);
                this.addressState.setValue(formatted);
            }
        }

        return Unit.INSTANCE;
    }
}
