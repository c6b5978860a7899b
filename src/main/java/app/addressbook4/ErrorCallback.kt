/*
 * Applies an API failure to one of three view models, as a callable that takes no arguments. The
 * primary constructor takes the owner, the failed resource and a kind. The two secondary
 * constructors fix kind 0 for the address book and kind 2 for the store locator, while kind 1
 * needs the primary constructor. invoke casts owner to the view model its branch expects and
 * writes error state into that view model's flows.
 */
package app.addressbook4

import androidx.lifecycle.ViewModel
import app.account.PreferenceDataState
import app.melronix.viewmodel.StoreLocatorViewModel
import app.claims2.PaymentCheckoutViewModel
import app.nav.Logger2
import app.support.Logger2 as AppLogger
import app.preferences.state.PreferencesLoadingState
import app.support.ErrorMessageTables
import app.checkout3.PaymentStoreResponseState
import paymentdata.GooglePayAuthData
import com.galberio.mobile.android.util.Resource
import app.account.copy
import app.checkout3.copy

// Reports an API failure to the view model selected by kind
class ErrorCallback(
    private val owner: ViewModel,
    private val resource: Resource<*>,
    private val kind: Int
) : Function0<Unit> {

    /**
     * Any kind other than 0 or 1 reaches the store locator branch; 2 is the value this constructor
     * passes.
     */
    constructor(resource: Resource<*>, viewModel: StoreLocatorViewModel) : this(viewModel, resource, 2)

    /** The address book's preferences load reports through kind 0. */
    constructor(viewModel: AddressBookViewModel, resource: Resource<*>) : this(viewModel, resource, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if owner is not the type this kind expects.
                val viewModel = owner as AddressBookViewModel
                Logger2.error("GET Preferences API Failure").send()

                @Suppress("DEPRECATION")
                val dataState = PreferenceDataState(null).apply {
                    // resource.data must be a non-null PreferencesLoadingState, or the cast
                    // throws. The error code comes from the resource itself.
                    this.message = (resource.data as PreferencesLoadingState).message
                    this.dataState = (resource.data as PreferencesLoadingState).dataState
                    this.errorCode = resource.errorCode
                }
                viewModel.searchResultState.value = viewModel.searchResultHolder.value.copy(
                    baseState = dataState
                )
            }

            1 -> {
                val viewModel = owner as PaymentCheckoutViewModel
                @Suppress("DEPRECATION")
                val dataState = PaymentStoreResponseState().apply {
                    this.message = (resource.data as GooglePayAuthData).message
                    this.dataState = (resource.data as GooglePayAuthData).dataState
                    this.errorCode = resource.errorCode
                    // The pickup and shipment message resources are both looked up from the same
                    // error code.
                    this.pickupErrorResId = ErrorMessageTables.findPickupErrorResId(resource.errorCode)
                    this.shipmentErrorResId = ErrorMessageTables.findShipmentErrorResId(resource.errorCode)
                }
                viewModel.selectedCardState.value = viewModel.selectedCardSnapshot.value.copy(
                    baseState = dataState
                )
            }

            else -> {
                val viewModel = owner as StoreLocatorViewModel
                // A null or empty message becomes "FAILED" for the log.
                val errMessage = resource.message.orEmpty().ifEmpty { "failed".uppercase() }
                AppLogger.log("Locator API Failure-", errMessage)
                viewModel.dropLocationState.value =
                    viewModel.dropLocationStateFlow.value.copy(
                        storeLocatorList = mutableListOf(),
                        isLoading = false,
                        isError = true
                    )

                viewModel.listSheetState.value =
                    viewModel.listSheetStateFlow.value.copy(
                        storeLocatorList = mutableListOf(),
                        isLoading = false,
                        isError = true
                    )
                viewModel.permissionGrantedFlag.value = false
                // With location enabled the current-location flag is raised, otherwise the filter
                // is expanded. Permission is marked as not granted in both cases.
                if (viewModel.isLocationEnabled.value) {
                    viewModel.currentLocationFoundFlag.value = true
                } else {
                    viewModel.filterExpandedFlag.value = true
                }

                viewModel.searchResultsFlow.value = listOf()
            }
        }
    }
}
