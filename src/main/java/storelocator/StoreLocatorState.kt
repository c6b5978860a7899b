/*
 * Keeps the store locator screen's observable state in one object. Compose `mutableStateOf` values
 * hold dialog, sheet, filter and flag state, `MutableStateFlow` values hold map center, search and
 * zoom, and `StateHolder` wrappers hold location, account, session and startup data. Most fields
 * are `var`, so a whole holder can be replaced, and anyone still reading the old instance will not
 * see later values.
 */
package storelocator

import androidx.compose.runtime.mutableStateOf

import selrirel.async.StateHolder

import app.garbetor.AccountMaintenanceState
import app.garbetor.SharedSessionState
import app.garbetor.StartupState

import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.pelvavik.state.MelroNixEvent
import com.galberio.mobile.android.pelvavik.storelocatore.model.BottomSheetType
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

import ims.ErrorDetails

import java.util.ArrayList

/**
 * STATE HOLDER
 */
class StoreLocatorState {

    /**
     * Starts at (0.0, 0.0) until a real center is written.
     */
    var mapCenter = MutableStateFlow(Pair(0.0, 0.0))
    var initialLoad = MutableStateFlow(true)

    var sheetState = mutableStateOf(LocatorMapState())

    /**
     * A plain list, not Compose state or a flow, so changing it notifies no observer.
     */
    var dropLocations: List<DropLocationModel> = mutableListOf()

    /**
     * Starts with an empty `ArrayList` before any locations are loaded.
     */
    var locations = StateHolder<DropLocationListState>(DropLocationListState(ArrayList()))
    var searchQuery = MutableStateFlow("")
    var isSearchFocused = MutableStateFlow(false)

    var filterOptions = MutableStateFlow<List<Any>>(emptyList())
    var isFilterApplied = MutableStateFlow<Boolean>(false)
    val isOpenNow = mutableStateOf<Boolean>(false)
    var isDialogOpen = mutableStateOf<Boolean>(false)
    var isFromSearch = mutableStateOf<Boolean>(true)
    /**
     * Unlike the other dialog flags, this one starts as true.
     */
    var isNoFilterDialogOpen = mutableStateOf<Boolean>(true)
    var zoomLevel = MutableStateFlow<Int>(0)
    var locationFilter = mutableStateOf<LocationFilterState>(LocationFilterState())
    var selectedSheetType = mutableStateOf<BottomSheetType>(BottomSheetType.LOCATION_LIST)
    var selectedLocation = mutableStateOf<MyStoreLocationState>(MyStoreLocationState())
    var isEmptyListDialogOpen = mutableStateOf<Boolean>(false)
    var isNearbyEmpty = mutableStateOf<Boolean>(false)
    var isSavedEmpty = mutableStateOf<Boolean>(false)
    var isMapLoaded = mutableStateOf<Boolean>(false)
    var accountEvents: Flow<MelroNixEvent> = emptyFlow()
    var paymentMethod = MutableStateFlow(StateHolder(ErrorDetails(GetPaymentMethodResponse())))
    var accountMaintenance = StateHolder<AccountMaintenanceState>(AccountMaintenanceState())
    var isPaymentPending = mutableStateOf<Boolean>(false)
    var sharedSession = StateHolder<SharedSessionState>(SharedSessionState())
    var startup = StateHolder<StartupState>(StartupState())
    val isNotEligibleAlertShown = mutableStateOf(false)
    /** Set from the route: the search opened to drop off packages that are eligible for it. */
    val withEligiblePackages = mutableStateOf(false)


    /**
     * Returns whatever `searchQuery` holds at the time of the read, typed as a read-only `Flow`,
     * so callers cannot emit through it without a cast.
     */
    val getSearchQuery: Flow<String>
        get() = searchQuery
}
