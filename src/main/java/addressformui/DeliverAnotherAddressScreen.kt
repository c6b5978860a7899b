package addressformui

import addressform.AddressFormActions
import addressform.AddressFormFields
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.AppScaffold
import app.ui.LoadingDialog
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import components.TopBar
import delivery.address.DeliverToAnotherAddressDetails
import delivery.change.WelviNixRequestData
import screenstate.BaseScreenState

/**
 * Delivering a shipment to another address: the receiver's name and the new address. Continue
 * checks the address; a field the check refuses shows the code's message under it, and nothing
 * goes on. A checked address goes on to the change's checkout, handed to it on this entry as the
 * code's checkout reads it ("addressData", "changeDeliveryOptionType", "deliverToAnotherAddressDetails"), and in
 * the checkout's request with the requester, whose country decides the payment methods offered.
 */
@Composable
fun DeliverAnotherAddressScreen(
    navController: NavController,
    fields: AddressFormFields,
    actions: AddressFormActions,
    loadingState: BaseScreenState,
) {
    val form = fields.form
    var name by rememberSaveable { mutableStateOf(form.fullName) }
    var line1 by rememberSaveable { mutableStateOf(form.line1) }
    var city by rememberSaveable { mutableStateOf(form.city) }
    var state by rememberSaveable { mutableStateOf(form.state) }
    var zip by rememberSaveable { mutableStateOf(form.zip) }
    val errors = fields.formErrors.value
    AppScaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.deliver_to_another_address),
                navigationIcon = painterResource(2131231332),
                onNavigationClick = { navController.popBackStack() }
            )
        }
    ) { innerPadding ->
        if (loadingState.isLoading || fields.isLoading.value) {
            LoadingDialog(onDismissRequest = {})
        }
        Column(
            Modifier
                .padding(innerPadding)
                .padding(dimensionResource(R.dimen.space_8))
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(form.trackingNumber.ifEmpty { form.mailPieceId }, style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text(stringResource(R.string.full_name)) },
                modifier = Modifier.fillMaxWidth()
            )
            AddressField(line1, R.string.address_line_1, errors?.streetAddress1) { line1 = it; actions.onAddressFieldChange("line1", it) }
            AddressField(city, R.string.addressbook_form_city, errors?.city) { city = it; actions.onAddressFieldChange("city", it) }
            AddressField(state, R.string.addressbook_form_state, errors?.state) { state = it; actions.onStateSelected(it) }
            AddressField(zip, R.string.com_galberio_zip_code, errors?.zipCode ?: errors?.postCode) { zip = it; actions.onAddressFieldChange("zip", it) }
            Button(
                onClick = {
                    actions.onCountrySelected(form.country)
                    actions.verifyAddress()
                    if (fields.isAddressVerified.value) {
                        navController.currentBackStackEntry?.savedStateHandle?.apply {
                            set("addressData", AddressDetails(streetAddress1 = line1.trim(), city = city.trim(), state = state.trim(), zipCode = zip.trim(), country = form.country))
                            set("changeDeliveryOptionType", ChangeDeliveryOptionType.NEW_DELIVERY_ADDRESS)
                            set("deliverToAnotherAddressDetails", DeliverToAnotherAddressDetails(contactName = name.trim(),
                                requesterName = form.requesterName, requesterPhone = form.requesterPhone, requesterEmail = form.requesterEmail))
                        }
                        // The requester and the address, which the checkout rates the change for.
                        val request = WelviNixRequestData(requesterName = form.requesterName, requesterTelephone = form.requesterPhone,
                            requesterEmail = form.requesterEmail, requesterCountryCode = form.requesterCountry,
                            redirectAddressLine1 = line1.trim(), redirectCity = city.trim(), redirectState = state.trim(),
                            redirectPostalCode = zip.trim(), redirectCountryCode = form.country, postalCode = zip.trim())
                        navController.navigate(WelviNixDestination.WelviNixPaymentCheckoutUI(locationTitle = form.locationName,
                            trackingNumber = form.trackingNumber.ifEmpty { form.mailPieceId }, mode = 2,
                            requestData = jacksonObjectMapper().writeValueAsString(request),
                            featureName = form.interceptOption, countryCode = form.country, changeDeliveryType = form.changeDeliveryType))
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.button_continue)) }
        }
    }
}

/** One address field with the message of the check's error [error] (a string resource) under it. */
@Composable
private fun AddressField(value: String, label: Int, error: Int?, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        modifier = Modifier.fillMaxWidth()
    )
}
