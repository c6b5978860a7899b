package accesspointui

import accesspoint.AccessPointActions
import accesspoint.AccessPointScreenState
import accesspoint.AccessPointUiState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.AppButton
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import components.TopBar

/**
 * The contact form of a package delivered to a carrier location: the location chosen, then who asks
 * (name, phone, e-mail). Continue, with a name and a phone number, goes to the checkout of the
 * change (a pick-up at a carrier location, its charges fetched first), with the request as JSON.
 */
@Composable
fun AccessPointScreen(
    navController: NavController,
    data: AccessPointUiState,
    actions: AccessPointActions,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    screenState: AccessPointScreenState,
) {
    LaunchedEffect(Unit) {
        actions.fetchOptInEligibility()
        data.location.locationModel?.let(actions.onLocationSelected)
    }
    Column(Modifier.fillMaxSize()) {
        TopBar(
            title = stringResource(R.string.change_delivery),
            navigationIcon = painterResource(R.drawable.ic_back_arrow),
            onNavigationClick = { navController.popBackStack() },
            navigationIconContentDescription = stringResource(R.string.toolbar_back_content_description),
        )
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(data.location.locationName, style = MaterialTheme.typography.titleMedium)
            Text(data.location.address, style = MaterialTheme.typography.bodyMedium)
            ContactField(data.name.value, stringResource(R.string.full_name), KeyboardType.Text, actions.onNameChange)
            ContactField(data.phone.value, stringResource(R.string.phone), KeyboardType.Phone, actions.onPhoneChange)
            ContactField(data.email.value, stringResource(R.string.email), KeyboardType.Email, actions.onEmailChange)
        }
        AppButton(
            text = stringResource(R.string.button_continue),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = {
                if (actions.onContinueClick()) {
                    val location = data.location.locationModel ?: data.locationState.value
                    val requestData = actions.onSubmit(data.location)
                    navController.currentBackStackEntry?.savedStateHandle
                        ?.set("changeDeliveryOptionType", ChangeDeliveryOptionType.PICKUP_AT_UPS_LOCATION)
                    navController.navigate(
                        WelviNixDestination.WelviNixPaymentCheckoutUI(
                            locationId = location?.locationId.orEmpty(),
                            locationType = location?.locationType.orEmpty(),
                            locationTitle = data.location.locationName,
                            locationAddress = data.location.address,
                            openUntil = location?.openUntilTime.orEmpty(),
                            trackingNumber = data.trackingPackage,
                            requestData = requestData,
                            mode = 1,
                            featureName = "RETAIL",
                            countryCode = location?.countryCode.orEmpty(),
                            zipCode = data.zipCode,
                        )
                    )
                }
            },
        )
    }
    if (screenState.showMissingInputsDialog) {
        AlertDialog(
            onDismissRequest = actions.onDismissDialog,
            confirmButton = { TextButton(onClick = actions.onDismissDialog) { Text(stringResource(R.string.ok)) } },
            text = { Text(stringResource(R.string.missing_information)) },
        )
    }
}

/** One contact field: its text, and under it the message of its error, if any. */
@Composable
private fun ContactField(input: InputWrapper, label: String, keyboard: KeyboardType, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = input.value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        isError = input.errorId != null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboard),
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
    input.errorId?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
}
