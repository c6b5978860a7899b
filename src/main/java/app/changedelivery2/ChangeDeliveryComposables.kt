/*
 * Builds the Compose screen where a user enters a new delivery address in a change-delivery flow.
 * The screen has a requester summary card, recipient name and address fields, an optional manual
 * address form, requester contact fields and a submit button. showChangeDeliveryAddress is the
 * entry point. It reads the screen state and applies any address handed back by the address book,
 * the device contacts or the address search through the current back stack entry's saved state
 * handle. It sends analytics, then lays out the smaller composables, passing them MutableState
 * holders that the child fields write into. At submit time those holders and the handler's
 * selected address are packed into a DeliverToAnotherAddressInitialValue and passed to the event
 * handler's completion callback.
 */
package app.changedelivery2

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ui.delivery.AddressForm as RequesterInfoFields
import app.address2.AddressState
import delivery.address.AddressListMapper
import app.address4.AddressParser
import app.deliveraddress.DeliverToAnotherAddressInitialValue
import app.address.model2.RequesterInfoField
import app.deliveraddress.DeliverNewAddressState
import app.deliveraddress.DeliverNewAddressUserEvent
import app.userlogin.flow.LoginViewModel
import app.ui.delivery.AddressFields
import app.ui.delivery.AddressFormFields
import app.ui.state.IconParams as IconConfig
import app.ui.AlertDialogExtraParams
import buttons.ButtonStyle as ButtonType
import app.ui.SecondaryButton
import app.ui.ShipperScaffold
import app.ui.ActionRow
import app.ui.DeclineDialog
import app.ui.FieldSupportingText
import app.ui.TrailingIcon
import app.ui.rememberStateOf
import app.ui.theme2.AppColors
import theme.isDarkTheme
import app.support.AddressHelper
import app.support.AnalyticsMapper
import app.support.Analytics
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.support.AppLanguage
import app.support.AutomationStrings
import app.support.LocaleConfig
import app.support.Logger2 as Logger
import app.support.ScreenReaderAnnouncer
import app.support.ScreenTracking
import app.support.dpToSp
import app.validation.InputValidator
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.core.model.AddressDetails
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * Shows the screen title; it is placed only for the SHIPPER change delivery type. Its
 * accessibility description is the AutomationStrings.joinWithUnderscore form of the same title
 * resource rather than the visible text.
 */
@Composable
fun showTitle() {
    // The content description and the visible title come from the same resource, so changing that
    // string changes both the text and the automation description.
    val automation = AutomationStrings.joinWithUnderscore(stringResource(R.string.change_delivery2_title))
    val title = stringResource(id = R.string.change_delivery2_title)
    Text(
        text = title,
        modifier = coil3.compose.k_2.c(Modifier)
            .semantics {
                contentDescription = automation
            }
            .padding(top = dimensionResource(2131165318))
            .testTag(AutomationStrings.appendSuffix(stringResource(2131823523), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165862)),
            fontWeight = FontWeight.W400,
            lineHeight = dpToSp(dimensionResource(2131165443))
        )
    )
}

/**
 * Underlined, centered text that acts as a button. A tap only sets shouldShowAlertDialog to true.
 * showAddressSection reads that same holder and shows the confirm dialog, so the effect of the tap
 * depends on that caller.
 */
@Composable
fun showManualAddressButton(
    modifier: Modifier,
    shouldShowAlertDialog: MutableState<Boolean>
) {
    val showManualAddressBtnAutomation = AutomationStrings.joinWithUnderscore(stringResource(
        R.string.enter_address))
    val showManualAddressBtn =
        AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(R.string.btn_save))
    val buttonText = stringResource(id = R.string.enter_address)
    val typography = MaterialTheme.typography.titleMedium

    Text(
        text = buttonText,
        modifier = modifier
            .padding(top = dimensionResource(2131165379))
            .fillMaxWidth()
            .clickable {
                // Writing the shared holder recomposes its readers; in showAddressSection this
                // brings showConfirmDialog into the composition.
                shouldShowAlertDialog.value = true
            }
            .semantics {
                contentDescription = showManualAddressBtnAutomation
            }
            .testTag(showManualAddressBtn),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = typography
    )
}

/**
 * Renders the filled submit button. Before drawing, it copies the manual-section expansion flag
 * into initialData, so the value sent on click also records whether the manual address form was
 * open.
 */
@Composable
fun showNewAddressForm(
    modifier: Modifier,
    deliverNewAddressUserEvent: (DeliverToAnotherAddressInitialValue) -> Unit,
    initialData: DeliverToAnotherAddressInitialValue,
    shouldShowManualAddress: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    addressBookViewModel: NavHostController,
    trackingNumber: String,
    requesterAddress: String,
    userData: UserDataPreference
) {

    // This runs on every composition of this function, so the flag stored in the snapshot always
    // matches the expansion state at the most recent composition, not the state when the object
    // was first built.
    initialData.isManualAddressSectionVisible = shouldShowManualAddress.value

    val showManualAddressBtnAutomation = AutomationStrings.joinWithUnderscore(stringResource(2131822150))
    val showManualAddressBtn =
        AutomationStrings.appendSuffix(stringResource(2131823694), stringResource(R.string.btn_save))
    val buttonText = stringResource(2131826800)

    SecondaryButton(
        buttonText,
        modifier
            .semantics {
                contentDescription = showManualAddressBtnAutomation
            }
            .testTag(showManualAddressBtn),
        ButtonType.FILLED,
        {
            // The click hands the snapshot built by the caller in this composition to the
            // callback; showAddressSection supplies the handler's
            // onCompleteDeliverNewAddressUpdate here.
            deliverNewAddressUserEvent(initialData)
        },
        painterResource(2131231406)
    )
}

/**
 * Lays out two padded boxes. The first holds the submit button aligned to its bottom; the second
 * holds the manual-address text button and, while requested, the confirm dialog. Confirming the
 * dialog clears the flag and pops the navigation back stack, leaving this screen. Dismissing only
 * clears the flag and stays.
 */
@Composable
fun showAddressSection(
    addressBookViewModel: NavHostController,
    locationType: DeliverToAnotherAddressInitialValue,
    deliverNewAddressUserEvent: DeliverNewAddressUserEvent,
    shouldShowAlertDialog: MutableState<Boolean>,
    shouldShowManualAddress: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    trackingNumber: String,
    requesterAddress: String,
    userData: UserDataPreference
) {
    Box(
        modifier = coil3.compose.k_2.c(Modifier).padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165318),
            end = dimensionResource(2131165318)
        )
    ) {
        // A function reference to onCompleteDeliverNewAddressUpdate is passed, so the button calls
        // the handler directly with the DeliverToAnotherAddressInitialValue built by
        // showChangeDeliveryAddress.
        showNewAddressForm(
            Modifier.lanvoTroWhitelist().align(Alignment.BottomCenter),
            deliverNewAddressUserEvent.onCompleteDeliverNewAddressUpdate,
            locationType,
            shouldShowManualAddress,
            showError,
            addressBookViewModel,
            trackingNumber,
            requesterAddress,
            userData
        )
    }

    Box(
        modifier = Modifier.lanvoTroWhitelist().padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        )
    ) {
        showManualAddressButton(
            Modifier.lanvoTroWhitelist().align(Alignment.TopCenter),
            shouldShowAlertDialog
        )

        // The dialog is in the composition only while the flag is true. The caller keeps the flag
        // in rememberSaveable, so an open dialog is restored after a configuration change.
        if(shouldShowAlertDialog.value) {
            // Both callbacks reset the flag so the dialog closes; only the confirm path also
            // navigates back.
            showConfirmDialog(
                onConfirmClick = {
                    shouldShowAlertDialog.value = false
                    addressBookViewModel.popBackStack()
                },
                onDismissClick = {
                    shouldShowAlertDialog.value = false
                }
            )
        }
    }

}

@Composable
fun showAnimatedSection(
    animateSection: Boolean
) {
    AnimatedVisibility(visible = animateSection) {
        Column {
        }
    }

}

/**
 * Top bar row with an icon, a title and an action text. Its click handler calls
 * AddressHelper.openAddressBook with the navigation controller. The title and action get separate
 * automation descriptions, and the whole row gets one test tag built from the header and
 * add-address strings.
 */
@Composable
fun showAddressEntryRow(
    addressBookViewModel: NavHostController
) {
    val automation = AutomationStrings.joinWithUnderscore(stringResource(R.string.address_book_header))
    val addressBookTag = AutomationStrings.appendSuffix(stringResource(R.string.address_book_header),
        stringResource(R.string.btn_add_an_address))

    Column {
        val icon = painterResource(2131231331)
        val addressTxt = stringResource(2131822346)
        val btnAutomation = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
        val btnTxt = stringResource(id = 2131821145)
        val typography = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165980)),
            lineHeight = dpToSp(dimensionResource(2131165449))
        )

        ActionRow(
            actionContentDescription = btnAutomation,
            titleContentDescription = automation,
            icon = icon,
            title = addressTxt,
            titleStyle = typography,
            onClick = {
                AddressHelper.openAddressBook(addressBookViewModel)
            },
            actionText = btnTxt,
            testTag = addressBookTag
        )
        // Only the dark theme draws a divider under the row; in the light theme the row sits
        // directly on the content.
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.dividerDark
            )
        }
    }
}

/**
 * Entry composable for the screen. Each composition first applies any address handed back from
 * another screen, then lays out the form. If a device contact was just imported, it ends by
 * submitting a snapshot directly. Editable values are kept in local state holders seeded from
 * DeliverNewAddressState. Error flags are read from that state object and written by the child
 * fields.
 */
@Composable
fun showChangeDeliveryAddress(
    addressBookViewModel: NavHostController = rememberNavController(),
    locationType: DeliverNewAddressState = DeliverNewAddressState(),
    deliverNewAddressUserEvent: DeliverNewAddressUserEvent,
    deliverAddressState: AddressState
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // The system back press pops the navigation back stack, the same action the confirm dialog
    // performs, instead of the default back handling.
    BackHandler {
        addressBookViewModel.popBackStack()
    }
    val context = LocalContext.current
    // LaunchedEffect keyed on Unit runs once when the screen enters composition. So only the
    // message present at that moment is toasted; a null or empty message shows nothing, and later
    // changes to the message are not shown.
    LaunchedEffect(Unit) {
        val message = deliverAddressState.message
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    val initialValue = locationType.address
    val nameError = locationType.nameErrorState
    val addressError = locationType.addressErrorState
    val userDataPreference = locationType.userDataPreference
    // isShipper decides where the requester email and phone start from (profile or address data)
    // and which name appears in the summary card.
    val isShipper = initialValue.changeDeliveryType == ChangeDeliveryType.SHIPPER

    // These holders are created by rememberStateOf with the current screen-state values and are
    // handed to child composables, which write user edits into them.
    val name = rememberStateOf(initialValue.name)
    val requesterAddress = rememberStateOf(locationType.address.requesterAddress)
    val address = rememberStateOf(locationType.address.deliveryAddress)
    // selectedAddress is a local var seeded once, through rememberSaveable, from the handler's
    // getSelectedAddress. It is reassigned after every handed-back address and again just before
    // the snapshot is built, so the structured address parts always come from the handler's
    // current selection.
    var selectedAddress: AddressDetails = rememberSaveable {
        deliverNewAddressUserEvent.getSelectedAddress()
    }
    // The requester name always starts from the profile name, whatever the change delivery type,
    // unlike the email and phone below.
    val requestersName = rememberStateOf(userDataPreference.value.profileName)
    val requestersEmail = rememberStateOf(
        if (isShipper) userDataPreference.value.profileEmail else locationType.address.requesterEmail
    )
    val requestersPhone = rememberStateOf(
        if (isShipper) userDataPreference.value.profilePhoneNumber else locationType.address.requesterPhone
    )
    val requestersPhoneExt = rememberStateOf(locationType.address.requesterPhoneExt)
    val trackingNumber = locationType.address.trackingNumber
    // The comparison with true means that both a false flag and a missing (null) flag start with
    // the manual form collapsed; rememberSaveable keeps the choice across configuration changes.
    val isExpanded = rememberSaveable {
        mutableStateOf(locationType.address.isManualAddressSectionVisible == true)
    }
    val shouldShowAlertDialog = rememberSaveable { mutableStateOf(false) }
    // For the SHIPPER type the card shows the shipper name; for every other type it shows the
    // requester name from the address data.
    val requesterName = if (isShipper) locationType.address.shipperName else locationType.address.requesterName
    val focusManager = LocalFocusManager.current
    // These requesters are handed to showNameField: the Next key on the name field moves focus to
    // line1Requester only when the manual form is expanded.
    val recipientsNameRequester = remember { FocusRequester() }
    val line1Requester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()

    // Address picked in the address book screen is handed back through the saved state handle
    val selectedAddressList = addressBookViewModel.currentBackStackEntry?.savedStateHandle
        ?.get<AddressList>("Selected_Address")
    // This block runs during composition whenever the key is present. The key is removed at the
    // end, so the address is applied exactly once. Without the removal, every recomposition would
    // overwrite the user's name edits, send analytics again and repeat the screen reader
    // announcement.
    if (selectedAddressList != null) {
        // The analytics work is launched on the composition's coroutine scope, so the field
        // updates below happen in this composition without waiting for the event to be built or
        // sent.
        scope.launch {
            val data = AnalyticsMapper.buildEventData(
                locationType.userDataPreference.value,
                "Change Delivery - Deliver to Another Address: New Delivery Address - Add From Contacts - Select Contacts - ",
                locationType.address.country,
                "ChangeDelivery/Options/DeliverToAnotherAddress/UpsContactSelected",
                "ChangeDelivery"
            )
            // The same event name is sent to LanvoTro and, only when Analytics is enabled, to
            // the tracker. Both receive the same event data map.
            LanvoTro.sendEvent(
                72,
                "Change Delivery - Deliver to Another Address: New Delivery Address - Add From Contacts - Select Contacts",
                JSONObject(data)
            )
            if (Analytics.isEnabled) {
                val event = AnalyticsEvent(
                    "Change Delivery - Deliver to Another Address: New Delivery Address - Add From Contacts - Select Contacts",
                    data
                )
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
        // Converts the address book entry to AddressDetails. Its name and full address fill the
        // visible fields, while onAddressSelected hands the structured parts to the handler; the
        // snapshot later reads them back through getSelectedAddress.
        val details = AddressListMapper.toAddressDetails(selectedAddressList)
        Logger.d("Inside select from address book $details")
        name.value = details.name
        address.value = details.fullAddress
        deliverNewAddressUserEvent.onAddressSelected(details)
        selectedAddress = deliverNewAddressUserEvent.getSelectedAddress()
        // Both error flags are cleared because both the name and address fields now hold values
        // from the chosen entry.
        nameError.value = false
        addressError.value = false
        // The announcement is made only if a ScreenReaderAnnouncer instance exists; a null
        // instance skips it silently.
        ScreenReaderAnnouncer.getInstance()?.announce("Delivery Address Added")
        addressBookViewModel.currentBackStackEntry?.savedStateHandle?.remove<AddressList>("Selected_Address")
    }

    // Address imported from the device contacts
    val deviceContactAddress = addressBookViewModel.currentBackStackEntry?.savedStateHandle
        ?.get<AddressDetails>("deviceContactAddress")
    // Same flow as the address book case, but the saved state already holds AddressDetails, so no
    // mapping is needed. This value also triggers the direct submit at the end of the function.
    if (deviceContactAddress != null) {
        scope.launch {
            val data = AnalyticsMapper.buildEventData(
                locationType.userDataPreference.value,
                "Change Delivery - Deliver to Another Address: New Delivery Address - Add From Phone Contacts - Import Contact - ",
                locationType.address.country,
                "ChangeDelivery/Options/DeliverToAnotherAddress/DeviceContactSelected",
                "ChangeDelivery"
            )
            LanvoTro.sendEvent(
                72,
                "Change Delivery - Deliver to Another Address: New Delivery Address - Add From Phone Contacts - Import Contact",
                JSONObject(data)
            )
            if (Analytics.isEnabled) {
                val event = AnalyticsEvent(
                    "Change Delivery - Deliver to Another Address: New Delivery Address - Add From Phone Contacts - Import Contact",
                    data
                )
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
        name.value = deviceContactAddress.name
        address.value = deviceContactAddress.fullAddress
        nameError.value = false
        addressError.value = false
        deliverNewAddressUserEvent.onAddressSelected(deviceContactAddress)
        selectedAddress = deliverNewAddressUserEvent.getSelectedAddress()
        ScreenReaderAnnouncer.getInstance()?.announce("Delivery Address Added")
        // The saved state entry is removed here, but the local val keeps the contact for the rest
        // of this composition, which is what lets the completion step at the bottom still see it.
        addressBookViewModel.currentBackStackEntry?.savedStateHandle?.remove<AddressDetails>("deviceContactAddress")
    }

    // Address returned by the address search screen
    val addressData = addressBookViewModel.currentBackStackEntry?.savedStateHandle
        ?.get<AddressDetails>("addressData")
    // The address search result replaces only the address text and structured selection. The
    // recipient name and its error flag stay as they were, and no analytics event is sent for this
    // case.
    if (addressData != null) {
        address.value = addressData.fullAddress
        deliverNewAddressUserEvent.onAddressSelected(addressData)
        selectedAddress = deliverNewAddressUserEvent.getSelectedAddress()
        addressError.value = false
        ScreenReaderAnnouncer.getInstance()?.announce("Delivery Address Added")
        addressBookViewModel.currentBackStackEntry?.savedStateHandle?.remove<AddressDetails>("addressData")
    }

    val userData = userDataPreference.value
    // Screen analytics run once per entry into composition. Service code "AA" reports the first
    // page name; any other code, including null or empty, reports the second. The country is
    // appended after " - ", so country "US" gives "Change Delivery: Deliver to another address
    // screen - US".
    LaunchedEffect(Unit) {
        if (locationType.address.serviceCode == "AA") {
            val pageName = "Change Delivery: Deliver to another address screen - " + locationType.address.country
            Analytics.trackState(
                "Change Delivery: Deliver to another address screen",
                ScreenTracking.buildContextData(
                    userData, "ChangeDelivery/Options/DeliverToAnotherAddress", pageName,
                    "ChangeDelivery", null, null
                )
            )
        } else {
            val pageName = "Change Delivery: SurePost Deliver to Another Address - Add Address Screen - " +
                locationType.address.country
            Analytics.trackState(
                "Change Delivery: SurePost Deliver to Another Address - Add Address Screen",
                ScreenTracking.buildContextData(
                    userData, "ChangeDelivery/Options/SurePost/DeliverToAnotherAddress", pageName,
                    "ChangeDelivery", null, null
                )
            )
        }
    }

    // The top bar holds the address book row. The body is one vertically scrolling column with two
    // parts: a padded column of inputs and a second column with the submit and manual-address
    // buttons.
    ShipperScaffold(
        topBar = {
            Row(modifier = coil3.compose.k_2.c(Modifier)) {
                showAddressEntryRow(addressBookViewModel)
            }
        }
    ) { paddingValues ->
        Box(modifier = coil3.compose.k_2.c(Modifier).padding(paddingValues)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(2131165318),
                        end = dimensionResource(2131165318)
                    )
                ) {
                    showPhoneSection()
                    // Same condition as isShipper above; the title is placed only for the SHIPPER
                    // change delivery type.
                    if (locationType.address.changeDeliveryType == ChangeDeliveryType.SHIPPER) {
                        showTitle()
                    }
                    // The card receives the requester address holder's current value;
                    // showAddressDetails parses it using the state's country.
                    showAddressCard(requesterName, requesterAddress.value, locationType.address.country)
                    showAnimatedSection(true)
                    showAddressHeader()
                    showNameField(
                        addressBookViewModel,
                        name,
                        locationType.nameErrorState,
                        recipientsNameRequester,
                        line1Requester,
                        isExpanded,
                        focusManager,
                        locationType.address.shipToCountry
                    )
                    showAddressInput(
                        address,
                        locationType.addressErrorState,
                        addressBookViewModel,
                        userData,
                        isExpanded,
                        locationType.address.shipToCountry
                    )
                    showManualAddressToggle(isExpanded)
                    showAnimatedSection(!isExpanded.value)
                    // Only one address entry path shows at a time. When isExpanded is true, this
                    // manual form appears while showAddressInput and showManualAddressToggle hide
                    // themselves; when false, the reverse.
                    AnimatedVisibility(visible = isExpanded.value) {
                        AddressFields.ManualAddressForm(addressBookViewModel, deliverAddressState, locationType)
                    }
                    Column(modifier = Modifier.padding(top = dimensionResource(2131165318))) {
                        // The requester fields edit the four local holders passed here; their
                        // error messages depend on the show-error flags held in locationType.
                        showRequesterFields(
                            locationType,
                            requestersName,
                            requestersPhone,
                            requestersPhoneExt,
                            requestersEmail,
                            focusManager
                        )
                    }
                    showSubtitle()
                }
                Column(
                    modifier = Modifier.lanvoTroWhitelist().padding(
                        top = dimensionResource(2131165318),
                        bottom = dimensionResource(2131165318)
                    )
                ) {
                    // The selection is read again each time this column composes, so the snapshot
                    // below takes its street lines, city, state, zip and country from the
                    // handler's latest selection.
                    selectedAddress = deliverNewAddressUserEvent.getSelectedAddress()
                    val currentAddress = locationType.address
                    // The snapshot has three sources. Name and delivery address come from the
                    // visible fields, the structured address parts from the handler's selection,
                    // and the requester contact values from the local holders. Ship-to country,
                    // tracking number, service and option codes, option description and change
                    // delivery type are copied unchanged from the current screen state.
                    val deliverToAnotherAddressInitialValue = DeliverToAnotherAddressInitialValue(
                        name = name.value,
                        deliveryAddress = address.value,
                        streetAddress1 = selectedAddress.streetAddress1,
                        streetAddress2 = selectedAddress.streetAddress2,
                        streetAddress3 = selectedAddress.streetAddress3,
                        city = selectedAddress.city,
                        state = selectedAddress.state,
                        zipCode = selectedAddress.zipCode,
                        country = selectedAddress.country,
                        shipToCountry = currentAddress.shipToCountry,
                        requesterName = requestersName.value,
                        requesterPhone = requestersPhone.value,
                        requesterPhoneExt = requestersPhoneExt.value,
                        requesterEmail = requestersEmail.value,
                        trackingNumber = currentAddress.trackingNumber,
                        serviceCode = currentAddress.serviceCode,
                        optionCode = currentAddress.optionCode,
                        optionDescription = currentAddress.optionDescription,
                        changeDeliveryType = currentAddress.changeDeliveryType
                    )
                    // isExpanded is passed as the manual-section flag, so showNewAddressForm can
                    // record in the snapshot whether the manual form was open at submit time.
                    showAddressSection(
                        addressBookViewModel,
                        deliverToAnotherAddressInitialValue,
                        deliverNewAddressUserEvent,
                        shouldShowAlertDialog,
                        isExpanded,
                        locationType.showError,
                        trackingNumber,
                        locationType.address.requesterAddress,
                        locationType.userDataPreference.value
                    )
                }
            }
        }
    }

    // This completion step runs only in the composition where a device contact was imported. It
    // submits the imported name and address together with the current requester fields. This value
    // carries the same service code, option code, option description and change delivery type as
    // the main snapshot.
    if (deviceContactAddress != null) {
        val currentAddress = locationType.address
        deliverNewAddressUserEvent.onCompleteDeliverNewAddressUpdate(
            DeliverToAnotherAddressInitialValue(
                name = name.value,
                deliveryAddress = address.value,
                streetAddress1 = selectedAddress.streetAddress1,
                streetAddress2 = selectedAddress.streetAddress2,
                streetAddress3 = selectedAddress.streetAddress3,
                city = selectedAddress.city,
                state = selectedAddress.state,
                zipCode = selectedAddress.zipCode,
                country = selectedAddress.country,
                shipToCountry = currentAddress.shipToCountry,
                requesterName = requestersName.value,
                requesterPhone = requestersPhone.value,
                requesterPhoneExt = requestersPhoneExt.value,
                requesterEmail = requestersEmail.value,
                trackingNumber = currentAddress.trackingNumber,
                serviceCode = currentAddress.serviceCode,
                optionCode = currentAddress.optionCode,
                optionDescription = currentAddress.optionDescription,
                changeDeliveryType = currentAddress.changeDeliveryType
            )
        )
        // The showError flag is read as it stands in this composition; when it is true, the manual
        // form is expanded so the individual address fields are shown.
        if (locationType.showError.value) {
            isExpanded.value = true
        }
    }
}

/**
 * Card summarizing the requester: a section header above the name and address. The border color
 * follows the theme; the background uses the surface color from the color scheme.
 */
@Composable
fun showAddressCard(
    name: String,
    address: String,
    countryCode: String
) {
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.borderLight)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.borderDark)
    }
    Card(
        modifier = Modifier
            .padding(top = dimensionResource(2131165390))
            .fillMaxWidth()
            .clickable { },
        colors = colors,
        border = border
    ) {
        Column {
            showSectionHeader()
            showAddressDetails(name, address, countryCode)
        }
    }
}

/**
 * Shows a name and an address. The name text is shown exactly as given; its accessibility
 * description is the title-cased form. The address is parsed using the country code. If parsing
 * succeeds, AddressHelper.formatAddress builds the displayed text; if it fails, the text after the
 * first comma is shown instead.
 */
@Composable
fun showAddressDetails(
    name: String,
    address: String,
    countryCode: String
) {
    //Name to Title Case
    val requesterName = toTitleCase(name)
    // The automation description uses only the part before the first comma, title-cased: "NEW
    // YORK, 1 MAIN ST" gives "New york" before joinWithUnderscore is applied.
    val requesterAddressAutomation =
        AutomationStrings.joinWithUnderscore(toTitleCase(address.substringBefore(",").trim()))
    val addressDetails: AddressDetails? = AddressParser.parseAddress(address, countryCode)
    // On the fallback path, substringAfter returns the whole address when there is no comma.
    // "NAME, 12 MAIN ST" shows "12 MAIN ST", and "12 MAIN ST" shows unchanged.
    val requesterAddress = if (addressDetails == null) {
        address.substringAfter(",", address).trim()
    } else {
        val context = LocalContext.current
        AddressHelper.formatAddress(addressDetails, false, true, context)
    }

    Column(
        modifier = coil3.compose.k_2.b(Modifier).padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        )
    ) {
        // The visible name keeps its original casing; only the semantics description uses the
        // title-cased requesterName.
        Text(
            text = name,
            modifier = Modifier
                .semantics {
                    contentDescription = requesterName
                }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131822378), stringResource(2131826271))),
            color = if (isDarkTheme()) AppColors.white else AppColors.black,
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
        )
        Text(
            text = requesterAddress,
            modifier = Modifier
                .semantics {
                    contentDescription = requesterAddressAutomation
                }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131822376), stringResource(2131826271))),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                textAlign = TextAlign.Start
            )
        )
    }
}

/**
 * Section header text inside the requester card; the automation description is built from the same
 * header resource as the visible label.
 */
@Composable
fun showSectionHeader() {
    val automation = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.deliver_to_another_address_section_header))
    val label = stringResource(R.string.deliver_to_another_address_section_header)
    Text(
        text = label,
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165315)
            )
            .semantics {
                contentDescription = automation
            }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131824532), stringResource(2131826254))),
        color = if (isDarkTheme()) AppColors.white else AppColors.black,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            lineHeight = dpToSp(dimensionResource(2131165449))
        )
    )
}

/**
 * Subtitle shown below the requester fields; its description and text come from the same resource.
 */
@Composable
fun showSubtitle() {
    val automation = AutomationStrings.joinWithUnderscore(stringResource(
        R.string.delivery_address_subtitle))
    val subtitle = stringResource(id = R.string.delivery_address_subtitle)
    Text(
        text = subtitle,
        modifier = coil3.compose.k_2.c(Modifier)
            .semantics {
                contentDescription = automation
            }
            .padding(top = dimensionResource(2131165318))
            .testTag(AutomationStrings.appendSuffix(stringResource(2131822505), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165862)),
            fontWeight = FontWeight.W400,
            lineHeight = dpToSp(dimensionResource(2131165443))
        )
    )
}

/**
 * One form field: the outlined text field followed by FieldSupportingText. FieldSupportingText
 * receives the whole AddressFormFields object, so it can read the supporting text, the error flags
 * and the tags set by the caller.
 */
@Composable
fun showFormField(formField: AddressFormFields) {
    Column {
        showTextField(
            formField
        )
        FieldSupportingText(formField)
    }
}

/**
 * Maps an AddressFormFields object onto an OutlinedTextField. The text shown is the value captured
 * when the object was built, so what the field displays changes only when onValueChange updates
 * state that the caller reads and the field is rebuilt.
 */
@Composable
fun showTextField(
    formField: AddressFormFields
) {
    val enabled = formField.enabled
    val value = formField.value
    // The top padding is appended after the caller's modifier chain, so it sits outside any
    // clickable or semantics modifiers the caller added.
    val modifier = formField.modifier.padding(top = dimensionResource(2131165315))
    val trailingIcon = formField.trailingIcon
    val isError = formField.isError
    val singleLine = formField.singleLine
    // When the caller sets no colors, the Material outlined defaults are used.
    val colors = formField.colors ?: OutlinedTextFieldDefaults.colors()
    val keyboardOptions = formField.keyboardOptions
    val keyboardActions = formField.keyboardActions

    OutlinedTextField(
        value = value,
        onValueChange = { formField.onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        label = {
            Text(stringResource(formField.labelRes))
        },
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors
    )
}

@Composable
fun showRequesterFields(
    locationType: DeliverNewAddressState,
    requestersName: MutableState<String>,
    requestersPhone: MutableState<String>,
    requestersPhoneExt: MutableState<String>,
    requestersEmail: MutableState<String>,
    focusManager: FocusManager
) {
    val phoneRequester = remember { FocusRequester() }
    val phoneExtRequester = remember { FocusRequester() }
    val emailRequester = remember { FocusRequester() }
    val nameRequester = remember { FocusRequester() }

    // The name error appears only after the showNameError flag is set, and then only for a blank
    // name; whitespace such as "  " counts as blank.
    val nameErrorId = if (locationType.showNameError.value) {
        if (requestersName.value.isBlank()) 2131825341 else null
    } else {
        null
    }
    // InputWrapper pairs the current text with an optional error resource id; null means no error
    // is shown.
    val nameInput = InputWrapper(requestersName.value, nameErrorId)
    // The name field's IME action moves focus to the phone field, the first link in the chain
    // name, phone, extension, email.
    val nameField = RequesterInfoField(
        nameInput,
        nameRequester,
        { requestersName.value = it },
        { phoneRequester.requestFocus() },
        { }
    )

    // Phone validation runs only while showPhoneError is set. Whatever
    // InputValidator.validatePhoneNumber returns is used directly as the error id.
    val phoneErrorId = if (locationType.showPhoneError.value) {
        InputValidator.validatePhoneNumber(requestersPhone.value, true)
    } else {
        null
    }
    val phoneInput = InputWrapper(requestersPhone.value, phoneErrorId)
    val phoneField = RequesterInfoField(
        phoneInput,
        phoneRequester,
        { requestersPhone.value = it },
        { phoneExtRequester.requestFocus() },
        { }
    )

    // The extension never carries an error; its IME action moves focus to the email field.
    val phoneExtInput = InputWrapper(requestersPhoneExt.value, null)
    val phoneExtField = RequesterInfoField(
        phoneExtInput,
        phoneExtRequester,
        { requestersPhoneExt.value = it },
        { emailRequester.requestFocus() },
        { }
    )

    // "NOVAL" is accepted as a placeholder for a missing e-mail address
    val emailErrorId = if (requestersEmail.value.isNotEmpty()) {
        val input = requestersEmail.value
        if (input.isBlank()) {
            2131825333
        } else if (input != "NOVAL" && !PatternsCompat.EMAIL_ADDRESS.matcher(input).matches()) {
            2131822731
        } else {
            null
        }
    } else {
        null
    }
    val emailInput = InputWrapper(requestersEmail.value, emailErrorId)

    // RequesterInfoFields is the imported AddressForm under another name. The email field is built
    // inline, and its IME action clears focus, ending the focus chain.
    RequesterInfoFields(
        nameField,
        phoneField,
        phoneExtField,
        RequesterInfoField(
            emailInput,
            emailRequester,
            { requestersEmail.value = it },
            { focusManager.clearFocus() },
            { }
        )
    )
}

/**
 * Label text for the phone number and extension section, placed first in the input column.
 */
@Composable
fun showPhoneSection() {
    val automation = AutomationStrings.joinWithUnderscore(stringResource(R.string.phone_number_and_extension))
    val label = stringResource(R.string.phone_number_and_extension)
    Text(
        text = label,
        modifier = coil3.compose.k_2.c(Modifier)
            .semantics {
                contentDescription = automation
            }
            .padding(top = dimensionResource(2131165318))
            .testTag(AutomationStrings.appendSuffix(stringResource(2131823523), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165450))
        )
    )
}

/**
 * Link text shown only while the manual form is collapsed. Tapping it sets the shared flag to
 * true, which hides this link and the address search field and shows the manual address form.
 */
@Composable
fun showManualAddressToggle(
    shouldShowManualAddress: MutableState<Boolean>
) {
    val automation = AutomationStrings.joinWithUnderscore(stringResource(2131823949))
    val manualAddressTag = AutomationStrings.appendSuffix(stringResource(2131823949), stringResource(2131826271))
    AnimatedVisibility(
        visible = !shouldShowManualAddress.value
    ) {
        val text = stringResource(id = R.string.or_enter_address_manually)
        val style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.white else AppColors.link,
            fontWeight = FontWeight.W400,
            textDecoration = TextDecoration.Underline,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
        Text(
            text = text,
            modifier = Modifier
                .semantics {
                    contentDescription = automation
                }
                .clickable(onClickLabel = stringResource(R.string.or_enter_address_manually)) {
                    shouldShowManualAddress.value = true
                }
                .testTag(manualAddressTag)
                .padding(top = dimensionResource(2131165318)),
            style = style
        )
    }
}

/**
 * Heading above the recipient name and address fields; its color is the heading color in the light
 * theme and white in the dark theme.
 */
@Composable
fun showAddressHeader() {
    val automation = AutomationStrings.joinWithUnderscore(stringResource(2131824270))
    val headerTag = AutomationStrings.appendSuffix(stringResource(2131824270), stringResource(2131826254))
    val modifier = Modifier
        .semantics {
            contentDescription = automation
        }
        .padding(top = dimensionResource(2131165318))
        .testTag(headerTag)
    val labelText = stringResource(R.string.delivery_address_title)

    Text(
        text = labelText,
        modifier = modifier,
        color = if (!isDarkTheme()) AppColors.heading else AppColors.white,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131166007)),
            fontWeight = FontWeight.W400,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Read-only address field that opens the address search when tapped;
 * AddressHelper.openAddressSearch receives the user data and ship-to country. The field is hidden
 * while the manual form is expanded. Its error text and error state follow addressError.
 */
@Composable
fun showAddressInput(
    address: MutableState<String>,
    addressError: MutableState<Boolean>,
    navController: NavController,
    userDataPreference: UserDataPreference,
    shouldShowManualAddress: MutableState<Boolean>,
    shipToCountry: String
) {
    val scope = rememberCoroutineScope()
    val clearDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821795))
    val clearTag = AutomationStrings.appendSuffix(stringResource(2131821795), stringResource(2131826252))
    val fieldDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.enter_zip_code))
    val fieldTag = AutomationStrings.appendSuffix(stringResource(2131825218), stringResource(2131826272))
    val errorDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825222))
    val errorTag = AutomationStrings.appendSuffix(stringResource(2131825209), stringResource(2131826269))
    val iconTag = AutomationStrings.appendSuffix(stringResource(2131825209), stringResource(2131826252))

    // The field itself is read-only; tapping it opens the address search
    val addressField = AddressFormFields(address.value)
    // With enabled set to false, the text field does not take the tap; the clickable modifier
    // below handles it and starts the address search.
    addressField.enabled = false
    addressField.onValueChange = {
        address.value = it
        addressError.value = false
    }
    addressField.modifier = coil3.compose.k_2.b(Modifier)
        .fillMaxWidth()
        .semantics {
            contentDescription = fieldDescription
        }
        .testTag(fieldTag)
        .clickable {
            scope.launch {
                AddressHelper.openAddressSearch(navController, userDataPreference, shipToCountry)
            }
        }
    addressField.labelRes = R.string.enter_zip_code
    // The clear icon appears only while the address text is not empty. Tapping it empties the
    // visible text; the error flag is left unchanged.
    addressField.trailingIcon = {
        if (address.value != "") {
            val clearIcon = IconConfig()
            clearIcon.painter = painterResource(2131231351)
            clearIcon.modifier = Modifier
                .padding(end = dimensionResource(2131165428))
                .clickable {
                    address.value = ""
                }
                .testTag(clearTag)
            clearIcon.contentDescription = clearDescription
            TrailingIcon(clearIcon)
        }
    }
    addressField.isError = addressError.value
    addressField.showErrorMessage = addressError.value
    addressField.singleLine = true
    // In the error state the supporting line shows the error string; otherwise it shows a
    // different string resource.
    addressField.supportingText = if (addressError.value) {
        stringResource(2131825222)
    } else {
        stringResource(2131822781)
    }
    addressField.supportingTextDescription = errorDescription
    addressField.supportingTextTag = errorTag
    addressField.errorDescription = errorDescription
    addressField.trailingIconTag = iconTag

    // Because this field is always disabled, the disabled text, border, icon and container colors
    // decide how it looks. Setting them to the normal surface colors stops the default dimmed
    // disabled styling.
    val disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant
    val disabledIconColor = MaterialTheme.colorScheme.onSurfaceVariant
    val focusedIconColor = MaterialTheme.colorScheme.onSurfaceVariant
    val disabledBorderColor = MaterialTheme.colorScheme.outline
    val disabledContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.white
    val focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.white
    val unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.white
    addressField.colors = OutlinedTextFieldDefaults.colors(
        disabledTextColor = disabledTextColor,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = unfocusedContainerColor,
        disabledContainerColor = disabledContainerColor,
        disabledBorderColor = disabledBorderColor,
        focusedLeadingIconColor = focusedIconColor,
        disabledLeadingIconColor = disabledIconColor
    )

    // Hidden while the manual form is expanded, so the search field and the manual form are never
    // visible together.
    AnimatedVisibility(visible = !shouldShowManualAddress.value) {
        Box(modifier = Modifier) {
            showFormField(addressField)
        }
    }
}

/**
 * Recipient name field with a clear icon, placed in a row beside a contacts icon that opens the
 * contact picker. The LoginViewModel comes from viewModel(), so it is scoped to the nearest
 * ViewModelStoreOwner. Its user data is passed to the picker together with the country code.
 */
@Composable
fun showNameField(
    addressBookViewModel: NavHostController,
    name: MutableState<String>,
    nameError: MutableState<Boolean>,
    recipientsNameRequester: FocusRequester,
    line1Requester: FocusRequester,
    isExpanded: MutableState<Boolean>,
    focusManager: FocusManager,
    countryCode: String
) {
    val loginViewModel: LoginViewModel = viewModel()
    val scope = rememberCoroutineScope()

    val deliveryAddressData = loginViewModel.userDataPreference.value
    val contactsDescription = AutomationStrings.joinWithUnderscore(stringResource(2131820880))
    val clearDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821797))
    val clearTag = AutomationStrings.appendSuffix(stringResource(2131821758), stringResource(2131826252))
    val nameFieldDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.recipients_name))
    val nameFieldTag = AutomationStrings.appendSuffix(stringResource(2131825210), stringResource(2131826272))
    val errorDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825223))
    val errorTag = AutomationStrings.appendSuffix(stringResource(2131825214), stringResource(2131826269))
    val iconTag = AutomationStrings.appendSuffix(stringResource(2131825214), stringResource(2131826252))

    val nameField = AddressFormFields(name.value)
    // Every edit also clears the name error, so the error goes away as soon as the user types.
    nameField.onValueChange = {
        name.value = it
        nameError.value = false
    }
    nameField.modifier = coil3.compose.k_2.b(Modifier)
        .fillMaxWidth()
        .semantics {
            contentDescription = nameFieldDescription
        }
        .testTag(nameFieldTag)
        .focusRequester(recipientsNameRequester)
    nameField.labelRes = R.string.recipients_name
    nameField.keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    // The Next key moves focus to the manual form's first line only when that form is open. When
    // it is closed, the next input is the disabled search field, which cannot take focus, so focus
    // is cleared instead.
    nameField.keyboardActions = KeyboardActions(
        onNext = {
            if (isExpanded.value) {
                line1Requester.requestFocus()
            } else {
                focusManager.clearFocus()
            }
        }
    )
    nameField.maxLength = 50
    // The clear icon shows only for a non-empty name and empties the name holder when tapped.
    nameField.trailingIcon = {
        if (name.value != "") {
            val clearIcon = IconConfig()
            clearIcon.painter = painterResource(2131231351)
            clearIcon.modifier = Modifier
                .padding(end = dimensionResource(2131165428))
                .clickable {
                    name.value = ""
                }
                .testTag(clearTag)
            clearIcon.contentDescription = clearDescription
            TrailingIcon(clearIcon)
        }
    }
    nameField.isError = nameError.value
    nameField.showErrorMessage = nameError.value
    nameField.singleLine = true
    // In the error state the supporting line shows the name error string; otherwise it shows the
    // same non-error string as the address field.
    nameField.supportingText = if (nameError.value) {
        stringResource(2131823211)
    } else {
        stringResource(2131822781)
    }
    nameField.supportingTextDescription = errorDescription
    nameField.supportingTextTag = errorTag
    nameField.errorDescription = errorDescription
    nameField.trailingIconTag = iconTag

    val errorColor = AppColors.error
    nameField.colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.white,
        unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.white,
        errorBorderColor = errorColor,
        unfocusedLeadingIconColor = errorColor
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the text field all the width left after the contacts icon takes its own
        // size.
        Box(modifier = Modifier.weight(1f, fill = true)) {
            showFormField(nameField)
        }
        // The contacts icon has separate dark-theme and light-theme images.
        val contactsIcon = if (isDarkTheme()) {
            painterResource(2131231226)
        } else {
            painterResource(2131231227)
        }
        // The icon is kept aligned with the text field whether or not the error text is shown
        val iconModifier = Modifier.padding(
            start = dimensionResource(2131165318),
            top = if (!nameError.value) dimensionResource(2131165659) else dimensionResource(2131165861),
            bottom = if (nameError.value) dimensionResource(2131165659) else dimensionResource(2131165861)
        )
        Image(
            painter = contactsIcon,
            contentDescription = contactsDescription,
            modifier = iconModifier
                .testTag(AutomationStrings.appendSuffix(stringResource(2131820879), stringResource(2131826252)))
                .clickable {
                    // The picker is opened from a coroutine on this composable's scope, with the
                    // navigation controller, the view model's user data and the ship-to country
                    // code.
                    scope.launch {
                        AddressHelper.openContactPicker(addressBookViewModel, deliveryAddressData, countryCode)
                    }
                }
        )
    }
}

/**
 * Lowercases the whole string with Locale.ROOT, then title-cases only the first character using
 * the app language's locale. "SAN JOSE" becomes "San jose", and an empty string is returned
 * unchanged. Only the first character of the whole string is capitalized, not the first letter of
 * each word.
 */
fun toTitleCase(data: String): String {
    var str: String = data.lowercase(Locale.ROOT)
    if (str.isNotEmpty()) {
        val StringBuilder = StringBuilder()
        val firstChar = str[0]
        // After lowercasing, a first character that is still not lowercase, such as a digit, is
        // kept as it is: "12 MAIN ST" becomes "12 main st".
        val firstLetter = if (Character.isLowerCase(firstChar)) {
            // The locale matters for letters with locale-specific rules: with a Turkish locale, a
            // leading "i" becomes the dotted capital "İ".
            firstChar.titlecase(LocaleConfig.toLocale(AppLanguage.current))
        } else {
            firstChar.toString()
        }
        // substring(1) cannot fail here because this branch runs only for a non-empty string; a
        // one-character input gives an empty remainder.
        str = StringBuilder.append(firstLetter).append(str.substring(1))
            .toString()
    }
    return str
}
