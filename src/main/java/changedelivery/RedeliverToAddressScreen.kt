package changedelivery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.changedelivery.ReturnToSenderViewModel
import app.navigation.screens.SnackBarHelper
import app.support.ErrorMessageTables
import app.ui.AppScaffold
import app.ui.LoadingDialog
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import components.TopBar

/**
 * Another delivery of a shipment to its address: the shipment and its delivery, and the
 * requester's name, phone and e-mail (the signed-in user's to begin with). No request goes out
 * without a name and a phone number; the carrier's refusal shows in the snackbar. Once the
 * carrier confirmed the request, the screen says so and its button goes back to the shipment's
 * tracking details, which show it.
 */
@Composable
fun RedeliverToAddressScreen(
    navController: NavController,
    viewModel: ReturnToSenderViewModel,
    showSnackBar: SnackBarHelper,
) {
    val state = viewModel.redeliverToAddressLive.value
    val user = viewModel.userDataPreference.value
    val name = rememberSaveable(user.profileName) { mutableStateOf(user.profileName) }
    val phone = rememberSaveable(user.profilePhoneNumber) { mutableStateOf(user.profilePhoneNumber) }
    val email = rememberSaveable(user.profileEmail) { mutableStateOf(user.profileEmail) }
    val checked = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    LaunchedEffect(state.errorCode) {
        state.errorCode?.let {
            val message = ErrorMessageTables.getLocalizedErrorMessage(context, it)
            showSnackBar(message, SnackbarDuration.Short, message)
        }
    }
    AppScaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.orn_redeliver_header),
                navigationIcon = painterResource(2131231332),
                onNavigationClick = { navController.popBackStack() }
            )
        }
    ) { innerPadding ->
        if (state.loading) {
            LoadingDialog(onDismissRequest = {})
        }
        Column(
            Modifier
                .padding(innerPadding)
                .padding(dimensionResource(R.dimen.space_8))
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(viewModel.mailPieceId, style = MaterialTheme.typography.titleMedium)
            Text(listOf(viewModel.deliveryDate, viewModel.deliveryWindow).filter { it.isNotEmpty() }.joinToString(" "),
                style = MaterialTheme.typography.bodyLarge)
            if (state.redeliverToAddressData?.responseCode == "000") {
                Text(stringResource(R.string.change_delivery_submitted_successfully), style = MaterialTheme.typography.titleMedium)
                Button(
                    onClick = {
                        viewModel.resetResultStates()
                        navController.popBackStack<TrackDestination.TrackingDetailsScreen>(inclusive = false)
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.done)) }
                return@Column
            }
            val nameMissing = checked.value && name.value.isBlank()
            val phoneMissing = checked.value && phone.value.isBlank()
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                label = { Text(stringResource(R.string.full_name)) },
                isError = nameMissing,
                supportingText = if (nameMissing) { { Text(stringResource(R.string.str_requester_name_error_title)) } } else null,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = phone.value,
                onValueChange = { phone.value = it },
                label = { Text(stringResource(R.string.phone)) },
                isError = phoneMissing,
                supportingText = if (phoneMissing) { { Text(stringResource(R.string.change_date_phone_number_empty_error_message)) } } else null,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = email.value,
                onValueChange = { email.value = it },
                label = { Text(stringResource(R.string.email)) },
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                onClick = {
                    checked.value = true
                    if (name.value.isNotBlank() && phone.value.isNotBlank()) {
                        viewModel.submitRedeliverToAddress(
                            RequesterContactInfo(name = name.value.trim(), telephone = phone.value.trim(), emailAddress = email.value.trim())
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.submit)) }
        }
    }
}
