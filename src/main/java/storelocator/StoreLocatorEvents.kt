package storelocator

import android.location.Address

import com.galberio.mobile.android.globalization.model.CountryCoordinates
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocationModel

import com.google.android.gms.maps.model.Marker

/**
 * UI EVENT HANDLER
 */
data class StoreLocatorEvents(
    val updateSearchFocus: (Double, Double) -> Unit = { _, _ -> },
    val updateCenterAndInitialPoint: (Double, Double) -> Unit = { _, _ -> },
    val getStoreLocator: () -> Unit = {},
    val getDataBaseStoreLocator: () -> Unit = {},
    val getStoreLocatorByLatLng: (String, String, String, String) -> Unit = { _, _, _, _ -> },
    val saveOrRemoveFavStoreLocator: (DropLocationModel, Boolean) -> Unit = { _, _ -> },
    val getPermissionStatus: () -> Unit = {},
    val getMyStoreLocation: () -> Unit = {},
    val setAsMyStore: (DropLocationModel) -> Unit = {},
    val onMarkerClick: (Marker) -> Unit = {},
    val updateCurrentLocation: (Address) -> Unit = {},
    val updateIsOpenNow: (Boolean) -> Unit = {},
    val setupLocationFilter: (Array<String>, Array<String>) -> Unit = { _, _ -> },
    val clearLocationFilter: () -> Unit = {},
    val resetLocationFilter: () -> Unit = {},
    val updateLocationFilter: () -> Unit = {},
    val removeSelectedLocation: (List<StoreLocationModel>) -> Unit = {},
    val onLocationFilterSelected: (Int, String, Boolean) -> Unit = { _, _, _ -> },
    val toggleOpenDialog: (Boolean) -> Unit = {},
    val toggleFromSearchFlag: (Boolean) -> Unit = {},
    val toggleNoFilterLocationDialog: (Boolean) -> Unit = {},
    val showEmptyListDialog: (Boolean) -> Unit = {},
    val setNearbyEmptyViewValue: (Boolean) -> Unit = {},
    val setSavedEmptyViewValue: (Boolean) -> Unit = {},
    val setLocationEnabled: (Boolean) -> Unit = {},
    val setCountryZoomLevel: (CountryCoordinates, Float) -> Unit = { _, _ -> },
    val setMapLoadedValue: (Boolean) -> Unit = {},
    val onSearchThisAreaMoved : (Double,Double) -> Unit = { _, _ -> },
    val resetToPreviousLocationType : () -> Unit = {},
    val getPayments : () -> Unit = {},
    val notEligibleAlert : (Boolean) -> Unit = {}
)
