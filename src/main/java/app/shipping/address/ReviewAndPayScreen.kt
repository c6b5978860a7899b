/*
 * Lays out the ship-to address form inside a padded box. A full-height, vertically scrolling
 * column holds the header, name, contact, street and address sections, with an address entry box
 * at the bottom. A loading dialog is stacked over the form while the rate request reports loading.
 * Which sections appear is read from the view model on each recomposition. Its submit-attempt flag
 * swaps the device-contacts button and phone banner for the contact section. Two error flags drive
 * animated banners, and the address detail's type decides whether the same-address checkbox
 * appears. Every section receives the same view model instance.
 */
package app.shipping.address

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavHostController
import app.shipping.ui.ShipToViewModel
import app.ui.LoadingDialog
import app.ui.delivery.ModeUnitAction2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import coil3.compose.k_2
import androidx.compose.ui.focus.FocusRequester
import app.support.AddressType2

@Composable
fun ReviewAndPayScreen(
    viewModel: ShipToViewModel,
    addressType: AddressType2,
    focusRequester: FocusRequester,
    navController: NavHostController,
    shipmentPackageDetails: ShipmentPackageDetails,
    context: Context,
    addressDetail: AddressDetails?,
    paddingValues: PaddingValues,
) {
    k_2.c(Modifier).padding(paddingValues).let { modifier ->
        Box(modifier = modifier) {
            // Scrolling is applied to this outer column only, so the padded inner column and the
            // bottom entry box scroll together as one unit.
            Column(
                modifier = Modifier.lanvoTroWhitelist()
                    .fillMaxWidth(1f)
                    .fillMaxHeight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_normal),
                        end = dimensionResource(R.dimen.spacing_normal)
                    )
                ) {
                    ShipAddressHeader(addressType)
                    FullNameStep(viewModel, focusRequester, navController, addressType, shipmentPackageDetails)
                    // Before a submit attempt, the device-contacts button is shown, and the
                    // contact section only animates in while the phone error flag is true. After a
                    // submit attempt, the contact section is shown directly.
                    val showContactSection = viewModel.hasAttemptedSubmit
                    if (showContactSection) {
                        ContactSection(viewModel = viewModel)
                    } else {
                        DeviceContactsButton(viewModel, addressType)
                        // The flag is read through a delegate, so a change in its value recomposes
                        // this block and animates the banner in or out.
                        val isVisible by viewModel.phoneErrorFlagView
                        AnimatedVisibility(visible = isVisible) {
                            AnimatedBannerContent(viewModel = viewModel)
                        }
                    }
                    StreetSection(viewModel)
                    SelectAddressButton(viewModel, addressType)
                    // The same pattern applies to the second error flag, which animates the
                    // streets section in below the select-address button.
                    val _islands by viewModel.extErrorFlagView
                    AnimatedVisibility(visible = _islands) {
                        AnimatedFooterContent(viewModel = viewModel)
                    }
                    AddressFormContent(context, viewModel)
                    val addressTypeVar = addressDetail?.addressType
                    // A null detail or a null type counts as not editing. Only a type whose name
                    // is EDIT_SHIP_TO shows the checkbox.
                    val isEditValue = if (addressTypeVar != null) {
                        addressTypeVar.name == "EDIT_SHIP_TO"
                    } else {
                        false
                    }
                    if (isEditValue) {
                        UseSameAddressCheckbox(viewModel)
                    }
                    // This reads the same submit flag as above, so the contact fields appear at
                    // the bottom only after a submit attempt.
                    val showContactFields = viewModel.hasAttemptedSubmit
                    if (showContactFields) {
                        ContactFieldsSection(viewModel)
                    }
                }
                Column(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_normal))
                ) {
                    AddressEntryBox(navController, viewModel, addressType)
                }
            }
            // The loading dialog is declared inside the box after the scrolling column, so it
            // draws above the form while loading is true.
            val shipRateState by viewModel.shipRateServiceState
            if (shipRateState.loading) {
                Column(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xlarge))) {
                    // The dismiss handler is remembered, so the same instance is kept across
                    // recompositions instead of being built again each time.
                    val loadingDismiss = remember { ModeUnitAction2(2) }
                    LoadingDialog(onDismiss = loadingDismiss)
                }
            }
        }
    }
}
