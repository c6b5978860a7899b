/*
 * Renders the package-details item of a lazy list: a padded box holding the from/to address
 * fields, with a step indicator overlaid at its top-start corner, followed by a status row. After
 * that, one of three endings is composed. Validation-and-proceed runs when continuing is disabled
 * or an address reset is flagged, and native shipping is on. The screen title shows for a US-to-US
 * route with at least one side supported, or for an empty address input. Otherwise back navigation
 * is handled. The same showErrors state, view model and nav controller are passed to each
 * AddressEntryScreens call, so all of them work on one shared state.
 */
package app.ship.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import app.support.isUsCountry
import app.ui.theme2.LocalPaddings
import app.addressbook.viewmodel.ShipPackageViewModel

class PackageDetailsContent2(
    private val detailsViewModel: ShipPackageViewModel,
    private val showErrors: androidx.compose.runtime.MutableState<Boolean>,
    private val onEditAddress: () -> kotlinx.coroutines.Job,
    private val addressFieldsHost: androidx.navigation.NavController,
    private val serviceViewModel: EntryFieldViewModel,
    private val listState: LazyListState,
    private val shipperName: String,
    private val shipperPhone: String,
    private val scope: CoroutineScope,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyScope: LazyItemScope) {
        Box(
            modifier = Modifier.padding(horizontal = LocalPaddings.current.defaultPadding),
        ) {
            Column(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.large_space_exlarge)),
            ) {
                AddressEntryScreens.showFromToFields(
                    addressFieldsHost,
                    detailsViewModel,
                    showErrors,
                    shipperName,
                    shipperPhone,
                    scope,
                )
            }

            // Declared after the column inside the same Box, so the step indicator draws on top of
            // the address fields and is positioned by its own padding.
            Box(
                modifier = Modifier.align(Alignment.TopStart).padding(
                    top = dimensionResource(id = 2131165961),
                    start = dimensionResource(id = 2131165393),
                ),
            ) {
                AddressEntryScreens.StepIndicatorRow(detailsViewModel)
            }
        }
        // Emitted outside the Box, so the status row follows the padded block rather than
        // overlaying it.
        AddressEntryScreens.StatusRow(detailsViewModel)

        val shouldValidate =
            !detailsViewModel.isContinueEnabledState.value || detailsViewModel.resetAddressFlag.value
        val configResponse = detailsViewModel.configurationResponse
        // A missing configuration response or shipping section counts as enabled, so validation
        // still runs whenever shouldValidate holds.
        val nativeShippingEnabled =
            configResponse?.shipping?.nativeShippingEnabled ?: true

        if (shouldValidate && nativeShippingEnabled) {
            AddressEntryScreens.validateAndProceed(
                showErrors,
                detailsViewModel,
                addressFieldsHost,
                listState,
                serviceViewModel,
                onEditAddress,
            )
            // Returning here keeps the title and back-navigation handling out of the same
            // composition pass.
            return
        }

        val isToUs = isUsCountry(detailsViewModel.shipToPackageAddress.value.countryCode)
        val isFromUs = isUsCountry(detailsViewModel.shipFromPackageAddress.value.countryCode)
        // This only becomes true when both sides are unsupported; if even one country is
        // supported, a US-to-US route still shows the title.
        val bothUnsupported =
            !detailsViewModel.isShipToCountrySupported() && !detailsViewModel.isShipFromCountrySupported()
        val bothUs = isToUs && isFromUs

        // The title is shown while a supported US-to-US route is chosen or an address input is still empty
        if ((!bothUnsupported && bothUs) || detailsViewModel.shipFromInput.value.value.isEmpty() || detailsViewModel.shipToInput.value.value.isEmpty()) {
            AddressEntryScreens.ScreenTitle()
            return
        }

        // Reached only when validation was skipped, both inputs are non-empty, and the route is
        // not a US-to-US route with a supported side, for example a US to non-US shipment.
        AddressEntryScreens.handleBackNavigation(showErrors, detailsViewModel, onEditAddress)
    }
}
