package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.addressbook.ui.AddressBookActionType
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import app.addressbook4.AddressEditViewModel
import app.globalization.GlobalizationEvent
import app.support.AddressLabelResources
import app.ui.AppButton
import app.ui.AppScaffold
import buttons.ButtonStyle
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import designsystem.AppHeader

/**
 * The address book's form: a new address ("ADD"), or the address that the book hands over under
 * "ADDRESS_BOOK_ITEM" to be edited ("EDIT") or saved from a picked contact ("IMPORT"). Saving
 * checks that the street, city and postal code are there (the app's messages for each), then hands
 * the address to the form's save action, which sends it and goes back to the book.
 */
@Composable
fun AddAddressScreen(
    navController: NavHostController,
    state: ProfileUiState,
    formState: AddressBookFormState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    addressEditViewModel: AddressEditViewModel,
    navBackStackEntry: NavBackStackEntry,
    globalizationEvent: GlobalizationEvent,
) {
    val context = LocalContext.current
    val route = navBackStackEntry.toRoute<ManageAddressBookDestination.AddressBookAddAddressScreen>()
    val isEdit = route.navFrom == "EDIT"
    val item = navController.previousBackStackEntry?.savedStateHandle?.get<AddressList>("ADDRESS_BOOK_ITEM")

    // The handed-over address fills the form once, when the screen opens.
    LaunchedEffect(Unit) {
        if (route.navFrom != "ADD" && item != null) {
            state.addressList.value = item
            addressEditViewModel.onNameChanged.value = item.name
            addressEditViewModel.onEmailChanged(item.emailAddress)
            addressEditViewModel.onPhoneChanged(item.phone.number)
            val physical = item.physicalAddress
            addressEditViewModel.updateStreetAddress(physical.addressLine1)
            addressEditViewModel.onStreet2Changed(physical.addressLine2)
            addressEditViewModel.updateTextField(physical.city, "City")
            addressEditViewModel.updateDropdownField(physical.stateProvince, "State")
            addressEditViewModel.updateZipCode(physical.postalCode)
            addressEditViewModel.onCountryChanged(physical.country)
        }
    }

    val form = addressEditViewModel.addressFormStateState.collectAsState().value
    val name = addressEditViewModel.onNameChanged.collectAsState().value
    val email = addressEditViewModel.onEmailChanged.collectAsState().value

    val save = {
        val street = AddressLabelResources.postalCodeLabelResource(form.streetAddress1)
        val city = AddressLabelResources.cityLabelResource(form.city, "City")
        val postal = AddressLabelResources.provinceLabelResource(form.zipCode, true)
        addressEditViewModel.streetAddressError.value = street?.let { context.getString(it) }
        addressEditViewModel.cityError.value = city?.let { context.getString(it) }
        addressEditViewModel.postalCodeError.value = postal?.let { context.getString(it) }
        if (street == null && city == null && postal == null) {
            val model = AddressBookFormModel(
                name = name,
                addressID = if (isEdit) item?.addressID else null,
                addressLine1 = form.streetAddress1,
                addressLine2 = form.streetAddress2,
                city = form.city,
                state = form.state,
                postalCode = form.zipCode,
                country = form.country.ifEmpty { "US" },
                phoneNumber = form.enrollmentNumber,
                email = email,
                contactName = name,
            )
            formState.onSaveClick(false, if (isEdit) AddressBookActionType.EDIT else AddressBookActionType.ADD, model, navController)
        }
    }

    AppScaffold(
        topBar = {
            AppHeader(
                title = stringResource(if (isEdit) R.string.addressbook_form_edit_title else R.string.addressbook_form_add_title),
                titleDescription = stringResource(R.string.manageaddress_addressbook),
                navigationIcon = painterResource(R.drawable.ic_back),
                navigationDescription = stringResource(R.string.manageaddress_back),
                onNavigationClick = { navController.popBackStack() },
                navigationLabel = stringResource(R.string.manageaddress_back),
                navigationHint = stringResource(R.string.accessibility_navigate_back),
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        ) {
            field(R.string.addressbook_form_name, name, null) { addressEditViewModel.onNameChanged.value = it }
            field(R.string.addressbook_form_line1, form.streetAddress1, addressEditViewModel.streetAddressError.value) { addressEditViewModel.updateStreetAddress(it) }
            field(R.string.addressbook_form_line2, form.streetAddress2, null) { addressEditViewModel.onStreet2Changed(it) }
            field(R.string.addressbook_form_city, form.city, addressEditViewModel.cityError.value) { addressEditViewModel.updateTextField(it, "City") }
            field(R.string.addressbook_form_state, form.state, null) { addressEditViewModel.updateDropdownField(it, "State") }
            field(R.string.addressbook_form_postal_code, form.zipCode, addressEditViewModel.postalCodeError.value) { addressEditViewModel.updateZipCode(it) }
            field(R.string.addressbook_form_country, form.country, null) { addressEditViewModel.onCountryChanged(it) }
            field(R.string.addressbook_form_phone, form.enrollmentNumber, null) { addressEditViewModel.onPhoneChanged(it) }
            field(R.string.addressbook_form_email, email, null) { addressEditViewModel.onEmailChanged(it) }
            AppButton(
                text = stringResource(R.string.addressbook_form_save),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                style = ButtonStyle.FILLED,
                onClick = save,
            )
        }
    }
}

/** One field of the form, with the message of its error under it. */
@Composable
private fun field(label: Int, value: String, error: String?, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}
