package app.ship.ui

import app.support.automationTag
import addressbook.AddressUiState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import app.support.automationId
import buttons.ButtonStyle
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.ui.LoadingDialog

import app.screen.compose.DataStateHandler
import app.checkout3.ResourceState
import ims.ErrorDetails
import ims.ShipPageStates
import ims.ShipPageUserEvents
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.joinWithUnderscore as toAutomationTag
import app.ui.theme2.AppColors

@Composable
fun ValroRenSelector(
    userProfileName: androidx.compose.runtime.MutableState<String>,
    selectedValroRen: androidx.compose.runtime.MutableState<ValroRenModel>,
    shipperAccounts: List<ValroRenModel>,
    onClick: () -> Unit
) {
    // Three title forms: a named selected account shows "name - number"; with no selected name but
    // accounts available, the profile name is followed by the account title text; with no
    // accounts, only the profile name is shown.
    val accountTitle = if (selectedValroRen.value.accountName.isNotEmpty()) {
        "${selectedValroRen.value.accountName} - ${selectedValroRen.value.accountNumber}"
    } else if (shipperAccounts.isNotEmpty()) {
        "${userProfileName.value} - ${stringResource(R.string.account_title)}"
    } else userProfileName.value
    Row(
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.dimen_18))
            .clickable(enabled = shipperAccounts.isNotEmpty()) { onClick() }
    ) {
        // The test tag is derived from the visible title, so it changes whenever the displayed
        // account changes.
        val accountTag = toAutomationTag(accountTitle)
        Text(
            text = accountTitle,
            modifier = Modifier
                .padding(end = dimensionResource(2131166002))
                .semantics { testTag = accountTag }
                .automationId(2131826269, stringResource(2131825041)),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.titleMedium.copy(color = AppColors.White)
        )
        if (shipperAccounts.isNotEmpty()) {
            Icon(
                painter = painterResource(R.drawable.vector_show_chevron_white_right),
                contentDescription = stringResource(R.string.expand_button_close_desc),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(2131166002))
                    .automationId(2131826252, stringResource(2131822575)),
                tint = AppColors.White
            )
        }
    }
}

@Composable
fun AddressBookButton(viewModel: ShipPackageViewModel) {
    UiComponents(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dimen_18),
                top = dimensionResource(R.dimen.dimen_22),
                end = dimensionResource(R.dimen.dimen_18),
                bottom = dimensionResource(R.dimen.dimen_18)
            )
            .semantics { role = Role.Button }
            .automationTag(2131826242, stringResource(2131826799)),
        text = stringResource(R.string.address_book),
        style = ButtonStyle.FILLED,
        icon = painterResource(R.drawable.vector_address_book),
        onClick = { viewModel.onAddressBookClicked() },
    )
}

@Composable
fun PackageDetailsComposable(
    viewModel: ShipPackageViewModel,
    addressBookDataState: AddressUiState,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    sessionItems: SessionItems,
    shipmentPackageDetails: ShipmentPackageDetails,
    entryFieldViewModel: EntryFieldViewModel
) {
    // Nothing here renders while content is hidden, including the loading dialog and the state
    // resets below.
    if (viewModel.isContentVisible.value) {
        if (addressBookDataState.isLoading) {
            LoadingDialog { }
        }

        // Only a response status code of "1" redraws the from/to fields; any other code, or a null
        // status, leaves them as they are and keeps the current address book state.
        if (addressBookDataState.response.responseStatus?.code == "1") {
            showFromToFieldsPlaceholder(
                sessionItems,
                entryFieldViewModel,
                viewModel,
                shipmentPackageDetails
            )
            // The result has been handled, so the address book state starts over
            viewModel.addressBookState.value = AddressUiState()
        }

        // An address result both redraws the from/to fields and may trigger the location
        // permission request, after which the state is reset so the same result is not handled
        // again on the next recomposition.
        if (addressBookDataState.addressResult != null) {
            showFromToFieldsPlaceholder(
                sessionItems,
                entryFieldViewModel,
                viewModel,
                shipmentPackageDetails
            )
            if (viewModel.shouldRequestLocationPermission.value) {
                LocationPermissionEffect(permissionLauncher, viewModel)
            }
            // Resetting here, during composition, changes observed state, so this recomposes once
            // more with an empty state in which neither branch runs.
            viewModel.addressBookState.value = AddressUiState()
        }
    }
}

@Composable
fun FooterComposable(
    viewModel: ShipPackageViewModel,
    paymentMethodRequestState: ResourceState<ErrorDetails>
) {
    // The payment method state is only observed while content is visible.
    if (viewModel.isContentVisible.value) {
        DataStateHandler(
            paymentMethodRequestState.data.status,
            onLoading = { }
        )
    }
}

@Composable
fun NavigationScaffold(
    state: ShipPageStates,
    navController: androidx.navigation.NavController,
    userEvents: ShipPageUserEvents,
    viewModel: ShipPackageViewModel
) {
    DataStateHandler(
        state.pageRequestState.data.status,
        onLoading = { },
        onSuccess = {
            PaymentMethodStatus(viewModel, navController)
            userEvents.onContentShown()
            userEvents.onContentReady()
        },
        onError = {
            PaymentMethodStatus(viewModel, navController)
            userEvents.onContentShown()
            userEvents.onContentReady()
        }
    )
}

@Composable
fun SnackbarScaffold(
    viewModel: ShipPackageViewModel,
    state: ShipPageStates,
    showSnackBar: (message: String, duration: SnackbarDuration, action: String) -> Unit,
    events: ShipPageUserEvents
) {
    val context = LocalContext.current
    DataStateHandler(
        state.positionRequestState.data.status,
        onLoading = { },
        onError = {
            LaunchedEffect(Unit) {
                // to handle event one time (like toast, snack bar etc.)
                viewModel.onPositionRequestFailed(context, state, showSnackBar, events)
            }
        }
    )
}

@Composable
fun LocationPermissionEffect(
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    viewModel: ShipPackageViewModel
) {
    // Keyed on a constant, so the launch happens once while this effect stays in composition; the
    // flag is cleared right after launching so a later recomposition of the caller does not
    // request the permission again.
    LaunchedEffect(
        true,
        block = {
            permissionLauncher.launch(
                "android.permission.ACCESS_FINE_LOCATION"
            )
            viewModel.shouldRequestLocationPermission.value = false
        }
    )
}
