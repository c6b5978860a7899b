/*
 * Handles an address the user picked. It resolves a country code for the address and, in universal
 * mode, resets the search and country state. A supported address whose code was kept goes to
 * onLocationSelected. When a fallback code was used, or a special code appears in store mode, the
 * search text shows the address, the store list is emptied and the empty-list dialog opens. The
 * map point is then moved for every address that has a country code.
 */
package app.locator

import android.content.Context
import android.location.Address
import app.home.StateUpdater
import app.support.CountryData
import app.support.CurrentLocationUtil
import app.support.LocaleConfig
import createclaim.ui.getStringArray2
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

class AddressSelectedHandler(
    private val locatorMode: String,
    private val searchText: MutableState<String>,
    private val isFromMap: Boolean,
    private val viewModel: StoreLocatorState,
    private val userEvents: StoreLocatorEvents,
    private val navController: NavHostController,
    private val context: Context,
    private val initialLatLng: MutableState<Pair<Double, Double>?>,
    private val initSelectedCountryName: MutableState<String?>,
    private val selectedCountry: MutableState<String?>,
    private val storeLatLng: MutableState<Pair<Double, Double>?>,
) : (Address) -> Unit {
    override fun invoke(address: Address) {
        val countryCode = address.countryCode
        // An address with a null or empty country code returns here, so no state, camera or
        // navigation change happens.
        if (countryCode.isNullOrEmpty()) return
        // Resolution order: the address's own code if CountryData.countryCodes lists it, else the
        // system locale's country if listed, else "US". Example: code "XX" is not listed and the
        // locale country is listed, so the locale country is used and getCountryCode !=
        // countryCode, which opens the mismatch branches below.
        var getCountryCode =
            if (CountryData.countryCodes.contains(countryCode)) {
                countryCode
            } else if (
                CountryData.countryCodes.contains(
                    LocaleConfig.LocaleResolver.getSystemLocale().country,
                )
            ) {
                LocaleConfig.LocaleResolver.getSystemLocale().country
            } else {
                "us".uppercase()
            }

        // Universal mode clears the search text and puts the resolved code into both country
        // states before the branches below run.
        if (locatorMode == "FROM_UNIVERSAL_LOCATOR") {
            searchText.value = ""
            initSelectedCountryName.value = getCountryCode
            selectedCountry.value = getCountryCode
        }

        if (isFromMap) {
            viewModel.isMapLoaded.value = false
        }

        val noteProp = StateUpdater(searchText, 1)

        // Only runs when no fallback replaced the address's code and isSupportedCountry accepts
        // it.
        if (getCountryCode == countryCode && isSupportedCountry(getCountryCode)) {
            onLocationSelected(
                address.latitude,
                address.longitude,
                locatorMode,
                countryCode,
                userEvents,
                navController,
                AddressLookupAction(
                    0,
                    noteProp,
                    address,
                ),
            )
        }
        // Since && binds tighter than ||, this reads as (store mode and (special code or fallback
        // used)) or (universal mode and supported and fallback used).
        if (locatorMode == "FROM_UPS_STORE_LOCATOR" &&
            (CountryData.specialCountryCodes.contains(getCountryCode) || getCountryCode != address.countryCode) ||
            locatorMode == "FROM_UNIVERSAL_LOCATOR" && isSupportedCountry(getCountryCode) &&
            getCountryCode != address.countryCode
        ) {
            // Shows the formatted address in the search field even though no stores will be listed
            // for it.
            searchText.value = CurrentLocationUtil.formatAddress(address)
            if (locatorMode == "FROM_UNIVERSAL_LOCATOR") {
                // Universal mode resets open-now, clears the location filter and then rebuilds it
                // from the two property-type arrays.
                val propertyTypeList =
                    context.resources.getStringArray(R.array.mps_property_entry_property_type_value_array)
                val propertyTypeMobList =
                    getStringArray2(
                        context,
                        "getStringArray(...)",
                        R.array.mps_property_entry_property_type_mob_value_array,
                    )
                userEvents.updateIsOpenNow(false)
                userEvents.clearLocationFilter()
                userEvents.setupLocationFilter(propertyTypeList, propertyTypeMobList)
                viewModel.isFromSearch.value = false
            }
            viewModel.isNearbyEmpty.value = true
            // The safe call skips the clear when the list is null; otherwise the existing list is
            // emptied in place.
            viewModel.sheetState
                .value.storeLocatorList
                ?.clear()
            userEvents.updateSearchFocus(address.latitude, address.longitude)
            userEvents.showEmptyListDialog(true)
        }

        // Runs for every address that got past the country-code check: the search area, the
        // initial point and the store point all move to the address coordinates.
        userEvents.onSearchThisAreaMoved(address.latitude, address.longitude)
        initialLatLng.value = address.latitude to address.longitude
        storeLatLng.value = address.latitude to address.longitude
        // Outside map selection, location is switched on, and a delivery alert is shown only when
        // a fallback code was used that is not a special code.
        if (!isFromMap) {
            userEvents.setLocationEnabled(true)
            if (getCountryCode != address.countryCode &&
                !CountryData.specialCountryCodes.contains(
                    getCountryCode,
                )
            ) {
                DeliveryAlertFormatter(viewModel, context, getCountryCode, userEvents).invoke()
            }
        }
    }
}
