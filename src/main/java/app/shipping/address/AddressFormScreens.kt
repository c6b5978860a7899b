/*
 * Renders a shipping address entry form in Jetpack Compose and moves the entered address back
 * through navigation and a session cache. AddressScreen seeds ShipToViewModel from incoming
 * shipment details or a raw address and sets the screen title once. It also provides the shipment
 * details to the header, top bar, title and save button through LocalShipmentDetails. Every field
 * reads its value and error from view model state and sends edits, focus changes and keyboard
 * actions back to it. Leaving the screen goes through applyEditedDetails, which writes form values
 * into the session shipment details and steps its page index back by one, while
 * returnAddressResult and updateAddressAndNavigate hand results to the previous screen under the
 * "addressData" and "addressType" saved-state keys.
 */
@file:OptIn(ExperimentalComposeUiApi::class, ExperimentalPermissionsApi::class)

package app.shipping.address

import address2.AddressData
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import buttons.ButtonStyle as ButtonVariant
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageIncompleteItemTypes
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import fieldconfig.AddressFieldConfig
import fieldui.AddressInputField
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors
import app.shipping2.SessionManager as SessionCache
import app.support.AddressType2 as AddressType
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.joinWithUnderscore as adaTag
import app.support.joinWithUnderscore as adaText
import app.support.dpToSp
import shipcommon.isSupportedCountry
import shipcommon.usesAlternateContactLabel
import app.shipping.ui.ShipToViewModel
import components.ErrorDialog
import app.ui.TextField as PhoneTextField
import app.ui.TypedButton as ShipButton
import app.ui.AppScaffold as ShipScaffold
import app.ui.AppTopBar as ShipTopBar
import app.ui.TopBarType
import app.support.TealiumData
import theme.isDarkTheme as isDarkMode
import app.dropdown.AddressDropdownField as DropdownTextField

/**
 * Static composition local carrying the shipment details of the current flow; it defaults to null,
 * so readers outside any provider see null. AddressScreen provides its shipmentDetails parameter
 * around the scaffold, and ShipAddressHeader, AddressTopBar, getAddressTitle and ShipToSection
 * read it. Because it is static, providing a different value recomposes the whole provided subtree
 * rather than only the readers.
 */
val LocalShipmentDetails = staticCompositionLocalOf<ShipmentPackageDetails?> { null }

/**
 * Entry composable for the form. Much of its setup runs directly in the composition body rather
 * than in effects. The title logic is guarded by a view-model flag, but prefillAddress and the
 * alternate contact label assignment run again on every recomposition, so they must tolerate
 * repeated calls with the same input.
 */
@Composable
fun AddressScreen(
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    vm: ShipToViewModel,
    addressType: AddressType,
    addressData: AddressDetails?,
    shipmentDetails: ShipmentPackageDetails? = null
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val fullNameRequester = remember { FocusRequester() }
    val streetOneRequester = remember { FocusRequester() }
    // Remembered per view-model flow and lifecycle owner; flowWithLifecycle only collects the
    // upstream while the lifecycle is at least STARTED and restarts collection when it returns
    // there.
    val events = remember(vm.events, lifecycleOwner) {
        vm.events.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val scope = rememberCoroutineScope()
    // Read once per composition pass; the same value feeds both analytics payloads and the error
    // dialog.
    val userPreference = vm.userPreference.value

    // The title is resolved only once per view model
    if (!vm.isTitleInitialized) {
        // Starts from the generic title for the address type, then replaces it with the current
        // incomplete item's subtitle, formatted with the item's section and count, when that item
        // has a subtitle resource. This call sits outside the CompositionLocalProvider further
        // down, so getAddressTitle here sees LocalShipmentDetails from an enclosing provider, or
        // null if there is none.
        vm.screenTitle = getAddressTitle(addressType)
        // elementAtOrNull yields null when currentPageIndex is outside the list, e.g. two items
        // and index 2, which keeps the generic title.
        val itemType = shipmentDetails?.incompleteItemTypes?.elementAtOrNull(shipmentDetails.currentPageIndex)
        if (itemType != null) {
            // A resource id of 0 marks no subtitle; takeIf turns it into null so stringResource is
            // never called with 0.
            val formatRes = itemType.subtitle.takeIf { it != 0 }
            if (formatRes != null) {
                vm.screenTitle = stringResource(formatRes, itemType.section, itemType.itemsCount)
            }
        }
        // Set after the title is stored so later recompositions skip the block; because the flag
        // lives on the view model, the title is kept across recompositions and is not recomputed
        // if the shipment details change later.
        vm.isTitleInitialized = true
    }

    // Shipment details held by the view model take priority over the parameter once present, so
    // details set on the view model drive the prefill on the next recomposition.
    val currentDetails = if (vm.shipmentDetails.value != null) vm.shipmentDetails.value else shipmentDetails
    if (currentDetails != null) {
        // With shipment details available, the incoming address's type decides what to prefill. A
        // type-ahead ship-from result is replaced by the stored shipFrom and a type-ahead ship-to
        // result by the stored shipTo. Any other type, or a null address, is passed through as is.
        vm.prefillAddress(
            when (addressData?.addressType) {
                AddressType.GOOGLE_TYPE_AHEAD_SHIP_FROM -> currentDetails.shipFrom
                AddressType.GOOGLE_TYPE_AHEAD_SHIP_TO -> currentDetails.shipTo
                else -> addressData
            }
        )
    } else if (isSupportedCountry(addressData?.country)) {
        vm.prefillAddress(addressData)
    } else if (addressData != null) {
        // Any other non-null address skips the form and is sent straight back, retagged with this
        // screen's addressType. This runs during composition, but returnAddressResult only
        // navigates while vm.showSuggestions is true and clears that flag first, so later
        // recompositions do not navigate again.
        returnAddressResult(vm, navController, addressData.copy(addressType = addressType))
    }
    // Recomputed on every composition; ContactNameField reads it to choose between its two label
    // resources.
    vm.useAlternateContactLabel = shipmentDetails != null && usesAlternateContactLabel(shipmentDetails)

    // System back takes the same path as the top bar's back action, so edited values are written
    // to the session before the screen pops.
    BackHandler {
        applyEditedDetails(navController, vm, shipmentDetails)
    }

    // Keyed on Unit, so one collector lives for the screen's time in composition; any view-model
    // event, whatever its content, drops focus and hides the soft keyboard.
    LaunchedEffect(Unit) {
        events.collect {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }

    // Sends one page-view event when the screen enters composition. The device-contacts and edit
    // ship-from types send the Ship From state, the device-contacts and edit ship-to types send
    // the Ship To state, and any other type, such as NONE, sends nothing.
    LaunchedEffect(Unit) {
        if (addressType != AddressType.DEVICE_CONTACTS_SHIP_FROM && addressType != AddressType.EDIT_SHIP_FROM) {
            if (addressType == AddressType.DEVICE_CONTACTS_SHIP_TO || addressType == AddressType.EDIT_SHIP_TO) {
                Analytics.trackState(
                    "Ship a Package: Incomplete Addresses - Ship To Screen",
                    AnalyticsMapper.buildPageViewParams(TealiumData(
                        userPreference,
                        "ShipAPackage/ShipToAddress",
                        "Ship a Package: Incomplete Addresses - Ship To Screen",
                        "ShipAPackage",
                        null,
                        null
                    ))
                )
            }
        } else {
            Analytics.trackState(
                "Ship a Package: Incomplete Addresses - Ship From Screen",
                AnalyticsMapper.buildPageViewParams(TealiumData(
                    userPreference,
                    "ShipAPackage/ShipFromAddress",
                    "Ship a Package: Incomplete Addresses - Ship From Screen",
                    "ShipAPackage",
                    null,
                    null
                ))
            )
        }
    }

    val message = vm.messageState.value
    // Keyed on the message, so a snackbar appears whenever the text changes to a new non-null
    // value; setting the same text again does not relaunch the effect, and null shows nothing.
    LaunchedEffect(message) {
        message?.let { showSnackBar(it, SnackbarDuration.Short, "") }
    }

    // Provides the parameter shipmentDetails, not the view model's copy, to everything in the
    // scaffold, including the topBar slot; ShipToSection alone prefers the view model's value when
    // it has one.
    CompositionLocalProvider(LocalShipmentDetails provides shipmentDetails) {
        ShipScaffold(
            topBar = {
                AddressTopBar(navController, vm.screenTitle, addressType, vm)
            },
            content = {
                Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                    // Field groups stack in one vertical scroll: header, full name with contact
                    // picker, street lines one to three, then city, state, ZIP and country, then
                    // phone, extension and email.
                    ShipAddressHeader(addressType)
                    FullNameStep(vm, fullNameRequester, navController, addressType, shipmentDetails)
                    StreetSection(vm)
                    StreetsSection(vm)
                    AddressFormContent(context, vm)
                    ContactSection(vm)
                    // The form's button (ShipToSection), below the fields as ReviewAndPayScreen lays it out.
                    AddressEntryBox(navController, vm, addressType)
                }
            }
        )
        // Shown whenever the view model holds an error. The dialog text does not come from that
        // error but from a fixed string resource, and dismissing it goes through vm.dismissError.
        if (vm.errorDialog.value != null) {
            ErrorDialog(stringResource(2131825794), userPreference) { vm.dismissError() }
        }
    }
}

/**
 * Wraps the save button with equal start, top and end padding and no bottom padding; the
 * BottomCenter alignment reaches ShipToSection through the modifier it is given.
 */
@Composable
fun AddressEntryBox(navController: NavHostController, vm: ShipToViewModel, addressType: AddressType) {
    Box(
        modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165318),
            end = dimensionResource(2131165318)
        )
    ) {
        ShipToSection(Modifier.align(Alignment.BottomCenter), vm, navController, addressType)
    }
}

/**
 * Groups the locality fields vertically. The state dropdown sits in its own padded box so the busy
 * banner appears directly under it.
 */
@Composable
fun AddressFormContent(context: Context, vm: ShipToViewModel) {
    val cityRequester = remember { FocusRequester() }
    // The state list is read from an array resource on every composition, not remembered; its
    // entries are what StateDropdown offers and forwards to vm.onStateSelected.
    val states = context.resources.getStringArray(2130903110)
    val zipCodeRequester = remember { FocusRequester() }

    Column(modifier = Modifier.fillMaxWidth()) {
        CityField(cityRequester, vm)

        Box(modifier = Modifier.padding(top = dimensionResource(2131165317))) {
            Column(modifier = Modifier.fillMaxWidth()) {
                StateDropdown(vm, states)

                // While vm.isBusy is true the banner is shown, and StateDropdown uses the same
                // flag for its error styling.
                if (vm.isBusy.value) {
                    InfoBanner()
                }
            }
        }

        ZipCodeField(zipCodeRequester, vm)
        CountryField(zipCodeRequester, vm)
    }
}

/**
 * Underlined link-style text, white in dark mode and link blue otherwise. A click passes the
 * address type and a coroutine scope that is cancelled when this text leaves composition to
 * vm.onSelectAddress.
 */
@Composable
fun SelectAddressButton(vm: ShipToViewModel, addressType: AddressType) {
    val scope = rememberCoroutineScope()
    val clickLabel = adaText(stringResource(2131821031))
    val text = stringResource(2131821031)
    val style = MaterialTheme.typography.titleMedium.copy(
        color = if (isDarkMode()) AppColors.White else AppColors.LinkBlue,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline
    )
    Text(
        text = text,
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag(stringResource(2131821032) + stringResource(2131826271))
            .clickable(onClickLabel = clickLabel) { vm.onSelectAddress(addressType, scope) }
            .padding(top = dimensionResource(2131165318)),
        style = style
    )
}

/**
 * Builds an activity-result launcher for a contact pick. When the returned result carries a data
 * Uri, the view model turns it into an AddressDetails for the given address type, and a non-null
 * result is handed to returnAddressResult. A result without a data Uri, such as a cancelled pick,
 * does nothing.
 */
@Composable
fun rememberContactPickerLauncher(
    navController: NavHostController,
    context: Context,
    vm: ShipToViewModel,
    addressType: AddressType
): ManagedActivityResultLauncher<Intent, ActivityResult> {
    var pickedAddress: AddressDetails? = null
    return rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val contactUri = result.data?.data
        if (contactUri != null) {
            pickedAddress = vm.readContactAddress(context, contactUri, addressType)
            pickedAddress?.let { returnAddressResult(vm, navController, it) }
        }
    }
}

/**
 * Same link styling and click shape as SelectAddressButton, but routes to vm.onDeviceContacts and
 * exposes its label as the content description instead of enabling test tags as resource ids.
 */
@Composable
fun DeviceContactsButton(vm: ShipToViewModel, addressType: AddressType) {
    val scope = rememberCoroutineScope()
    val clickLabel = adaText(stringResource(2131820738))
    val text = stringResource(2131820738)
    val style = MaterialTheme.typography.titleMedium.copy(
        color = if (isDarkMode()) AppColors.White else AppColors.LinkBlue,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline
    )
    Text(
        text = text,
        modifier = Modifier
            .semantics { contentDescription = clickLabel }
            .testTag(stringResource(2131820740) + stringResource(2131826271))
            .clickable(onClickLabel = clickLabel) { vm.onDeviceContacts(addressType, scope) }
            .padding(top = dimensionResource(2131165318)),
        style = style
    )
}

/**
 * The open state is local and remembered, while the shown value is always read back from
 * vm.formState, so the view model owns the selection. Choosing an item closes the menu and
 * forwards the item to vm.onStateSelected. Typed changes are ignored, opening the menu reports
 * focus to the view model, and the busy flag doubles as the error state.
 */
@Composable
fun StateDropdown(vm: ShipToViewModel, states: Array<String>) {
    val expanded = remember { mutableStateOf(false) }
    val description = adaText(stringResource(2131826145))
    val showInfo = vm.isBusy.value
    var selectedState = vm.formState.collectAsState().value.state
    val testTag = adaTag(stringResource(2131826139), stringResource(2131826271))
    DropdownTextField(
        states,
        2131826151,
        null,
        description,
        selectedState,
        expanded,
        { item: String ->
            selectedState = item
            expanded.value = false
            vm.onStateSelected(item)
        },
        onValueChange = {},
        enabled = true,
        isError = showInfo,
        onExpand = { vm.onStateFocusChanged(true) }
    )
}

/**
 * Shows a fixed informational text with the same text as its content description. The caller's
 * isBusy check decides whether it is in composition at all, which is why visible is passed as
 * true.
 */
@Composable
fun InfoBanner() {
    val description = adaText(stringResource(2131826132))
    AnimatedVisibility(visible = true) {
        Text(
            text = stringResource(2131826132),
            modifier = Modifier.semantics { contentDescription = description }
        )
    }
}

/**
 * Wraps the contact name field in a full-width column with its own remembered FocusRequester.
 */
@Composable
fun ContactNameSection(vm: ShipToViewModel) {
    val contactRequester = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxWidth()) {
        ContactNameField(contactRequester, vm)
    }
}

/**
 * Collects the phone, extension and email InputWrapper flows so each field recomposes when its
 * value or error changes. Each field gets its own FocusRequester, and a static heading text closes
 * the group.
 */
@Composable
fun ContactSection(vm: ShipToViewModel) {
    val phone by vm.phoneState.collectAsState()
    val phoneFocusRequester = remember { FocusRequester() }
    val phoneExt by vm.phoneExtState.collectAsState()
    val phoneExtFocusRequester = remember { FocusRequester() }
    val email by vm.emailState.collectAsState()
    val emailFocusRequester = remember { FocusRequester() }

    Column(modifier = Modifier.fillMaxWidth()) {
        PhoneSection(vm, phone, phoneFocusRequester, phoneExt, phoneExtFocusRequester)
        EmailSection(vm, email, emailFocusRequester)
        ContactFieldsSection()
    }
}

/**
 * Holds the first street line with a section-local FocusRequester; the second and third lines sit
 * in StreetsSection.
 */
@Composable
fun StreetSection(vm: ShipToViewModel) {
    val streetOneRequester = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxWidth()) {
        StreetOneField(streetOneRequester, vm)
    }
}

@Composable
fun StreetsSection(vm: ShipToViewModel) {
    val streetTwoRequester = remember { FocusRequester() }
    val streetThreeRequester = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxWidth()) {
        StreetTwoField(streetTwoRequester, vm)
        StreetThreeField(streetThreeRequester, vm)
    }
}

/**
 * Save button. Its label defaults to a generic string and is replaced by the current incomplete
 * item's title resource when that is non-zero; e.g. items SHIP_FROM and SHIP_TO at page index 1
 * show SHIP_TO's title. A click runs vm.onSaveClick in a coroutine with the same shipment details
 * used for the label.
 */
@Composable
fun ShipToSection(
    modifier: Modifier,
    vm: ShipToViewModel,
    navController: NavHostController,
    addressType: AddressType
) {
    val scope = rememberCoroutineScope()
    // The view model's shipment details take priority and the provided composition local is the
    // fallback, so the label follows details set on the view model.
    val shipDetails = if (vm.shipmentDetails.value != null) vm.shipmentDetails.value else LocalShipmentDetails.current
    var buttonText = adaText(stringResource(2131822067))
    val itemType = shipDetails?.incompleteItemTypes?.elementAtOrNull(shipDetails.currentPageIndex)
    if (itemType != null) {
        val titleRes = itemType.title.takeIf { it != 0 }
        if (titleRes != null) {
            buttonText = stringResource(titleRes)
        }
    }
    // The incoming modifier already carries the BottomCenter alignment from AddressEntryBox; the
    // semantics and test tag are appended after it.
    val buttonModifier = modifier
        .semantics { contentDescription = buttonText }
        .testTag(stringResource(2131822069) + stringResource(2131826242))
    val icon = painterResource(2131231406)
    val testTag = adaTag(stringResource(2131822069), stringResource(2131826271))
    // Built from fixed resources rather than from buttonText, so the click label stays the same
    // when the visible label is replaced by an item title.
    val clickLabel = stringResource(2131822067) + " " + stringResource(2131823182)
    val description = adaText(stringResource(2131822069), stringResource(2131823180)) + stringResource(2131826252)
    // Arguments are positional, so their order must match ShipButton's parameter list.
    ShipButton(
        buttonText,
        buttonModifier,
        ButtonVariant.FILLED,
        { scope.launch { vm.onSaveClick(navController, addressType, shipDetails) } },
        icon,
        Color.Unspecified,
        clickLabel,
        description,
        testTag
    )
}

/**
 * Header with an image and title, plus a subtitle in multi-item flows. When the current incomplete
 * item is named "SHIP_FROM", the ship-from image pair replaces the default pair. Title and
 * subtitle are overridden only when the flow has other than one item. For example, two items at
 * page index 0 with SHIP_FROM give the ship-from step title and subtitle, while a single-item flow
 * keeps getAddressTitle's text and shows no subtitle.
 */
@Composable
fun ShipAddressHeader(addressType: AddressType) {
    val shipDetails = LocalShipmentDetails.current
    var title = getAddressTitle(addressType)
    val textColor = if (isDarkMode()) AppColors.White else AppColors.PrimaryText
    var headerImage = if (!isDarkMode()) 2131231693 else 2131231692
    var subtitle = ""

    if (shipDetails != null) {
        // The size check keeps an index at or past the end from selecting an item, which leaves
        // the header defaults in place.
        val itemType = if (shipDetails.incompleteItemTypes.size > shipDetails.currentPageIndex) {
            shipDetails.incompleteItemTypes.elementAtOrNull(shipDetails.currentPageIndex)
        } else {
            null
        }
        if (itemType != null) {
            // The current item is matched by its name string rather than by comparing constants.
            if (itemType.name == "SHIP_FROM") {
                headerImage = if (!isDarkMode()) 2131231534 else 2131231533
                if (shipDetails.incompleteItemTypes.size != 1) {
                    title = stringResource(2131825763)
                    subtitle = stringResource(2131826427)
                }
            } else if (shipDetails.incompleteItemTypes.size != 1) {
                title = stringResource(2131825779)
                subtitle = stringResource(2131826428)
            }
        }
    }

    val titleDescription = adaText(title)
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(headerImage),
                contentDescription = stringResource(2131823952),
                modifier = Modifier.testTag(stringResource(2131823951) + stringResource(2131826252))
            )
            // The title test tag separates the two ship-from address types from all others, the
            // same split getAddressTitle makes.
            val titleTag = if (addressType != AddressType.DEVICE_CONTACTS_SHIP_FROM && addressType != AddressType.EDIT_SHIP_FROM) {
                stringResource(2131825783)
            } else {
                stringResource(2131825766)
            }
            Text(
                text = title,
                modifier = Modifier
                    .semantics { contentDescription = titleDescription }
                    .semantics { testTagsAsResourceId = true }
                    .testTag(titleTag + stringResource(2131826254))
                    .padding(start = dimensionResource(2131166002)),
                color = textColor,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131166007)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165453))
                )
            )
        }

        // subtitle stays empty unless a multi-item branch above filled it, so single-item flows
        // and flows without details render only the title row. The subtitle text is also its
        // content description and test tag prefix.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(bottom = dimensionResource(2131166002))
                    .semantics { contentDescription = subtitle }
                    .testTag(subtitle + stringResource(2131826271)),
                color = textColor,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165660)),
                    lineHeight = dpToSp(dimensionResource(2131165443))
                )
            )
        }
    }
}

/**
 * Builds an AddressDetails from the form. The name comes from vm.nameState, which the full-name
 * field edits separately from the form state, and the remaining fields come from the given
 * AddressData. A null type becomes AddressType.NONE.
 */
fun toAddressDetails(
    vm: ShipToViewModel,
    addressData: AddressData,
    addressType: AddressType?
): AddressDetails {
    return AddressDetails(
        name = vm.nameState.value,
        contactName = addressData.contact,
        streetAddress1 = addressData.streetAddress1,
        streetAddress2 = addressData.streetAddress2,
        city = addressData.city,
        state = addressData.state,
        zipCode = addressData.zipCode,
        country = addressData.country,
        addressType = addressType ?: AddressType.NONE,
    )
}

/**
 * Hands an address back to the shipment screen through its saved state, but only while
 * vm.showSuggestions is set; the flag is cleared first, so a second call does nothing. When
 * maxSuggestions is anything but 4, including null, it pops back to the existing ShipPackageUI
 * entry. When it is 4, it navigates there instead: as single top if vm.userDataState is true, or
 * after popping the current entry otherwise.
 */
fun returnAddressResult(
    vm: ShipToViewModel,
    navController: NavController,
    address: AddressDetails
) {
    val source = vm.maxSuggestions
    if (source == null || source != 4) {
        if (vm.showSuggestions) {
            vm.showSuggestions = false
            // popBackStack leaves the stack unchanged and returns false when ShipPackageUI is not
            // on it, in which case the address below is written to whatever entry is current.
            navController.popBackStack<ShipDestination.ShipPackageUI>(inclusive = false)
            // Written after navigating, so currentBackStackEntry is the destination, which reads
            // it under the "addressData" key.
            navController.currentBackStackEntry?.savedStateHandle?.set("addressData", address)
        }
    } else if (vm.showSuggestions) {
        vm.showSuggestions = false
        if (vm.userDataState.value) {
            navController.navigate(ShipDestination.ShipPackageUI) { launchSingleTop = true }
        } else {
            navController.popBackStack()
            // Pops the current entry before navigating, so this screen does not stay beneath the
            // new ShipPackageUI entry.
            navController.navigate(ShipDestination.ShipPackageUI)
        }
        navController.currentBackStackEntry?.savedStateHandle?.set("addressData", address)
    }
}

/**
 * Called on system back and top-bar back. When the details list other than one incomplete item, it
 * writes the form into the session's shipment details for the edited side, steps the page index
 * back and pops. Otherwise it only steps the session's page index back using the given details,
 * then pops.
 */
fun applyEditedDetails(
    navController: NavHostController,
    vm: ShipToViewModel,
    shipDetails: ShipmentPackageDetails?
) {
    val incompleteItemTypes = shipDetails?.incompleteItemTypes
    if (incompleteItemTypes != null && incompleteItemTypes.size != 1) {
        // The stored type may be the enum itself or its name as a String, which is the form
        // updateAddressAndNavigate stores. Anything else, or a missing value, becomes null, and
        // then neither side is written.
        val addressType = navController.currentBackStackEntry?.savedStateHandle?.get<Any>("addressType").let { raw ->
            if (raw is AddressType) raw else AddressType.values().firstOrNull { it.name == raw }
        }
        val addressData = vm.formState.value
        var sessionShipmentDetails = SessionCache.getInstance().sessionData?.shipmentDetails

        // A session without shipment details gets a new ShipmentPackageDetails holding only this
        // side; existing details are mutated in place.
        if (addressType == AddressType.EDIT_SHIP_FROM) {
            if (sessionShipmentDetails == null) {
                sessionShipmentDetails = ShipmentPackageDetails(shipFrom = toAddressDetails(vm, addressData, addressType))
            } else {
                sessionShipmentDetails.shipFrom = toAddressDetails(vm, addressData, addressType)
            }
        }
        if (addressType == AddressType.EDIT_SHIP_TO) {
            if (sessionShipmentDetails == null) {
                sessionShipmentDetails = ShipmentPackageDetails(shipTo = toAddressDetails(vm, addressData, addressType))
            } else {
                sessionShipmentDetails.shipTo = toAddressDetails(vm, addressData, addressType)
            }
        }

        // When SessionCache has no session data, the details built above are not stored anywhere.
        if (sessionShipmentDetails != null) {
            val session = SessionCache.getInstance().sessionData
            if (session != null) {
                // The page index becomes the session's current index minus one, e.g. 2 becomes 1.
                // If the session had no details, the newly built object keeps its own index.
                val pageAdjusted = session.shipmentDetails?.let {
                    sessionShipmentDetails.copy(currentPageIndex = it.currentPageIndex - 1)
                } ?: sessionShipmentDetails
                session.shipmentDetails = pageAdjusted
                // Reassigned with shipFrom and shipTo copied from the edited object, so both sides
                // reflect the update made above.
                session.shipmentDetails = pageAdjusted?.copy(
                    shipFrom = sessionShipmentDetails.shipFrom,
                    shipTo = sessionShipmentDetails.shipTo
                )
            }
        }
        navController.popBackStack()
        return
    }

    // Path for missing details, a missing list or exactly one incomplete item. The session's
    // details are replaced by a copy of the passed details carrying the session's index minus one.
    // When the session holds no details, the let yields null and the field stays null.
    if (shipDetails != null) {
        SessionCache.getInstance().sessionData?.let { session ->
            session.shipmentDetails = session.shipmentDetails?.let {
                shipDetails.copy(currentPageIndex = it.currentPageIndex - 1)
            }
        }
    }
    // Pops whether or not any session data existed.
    navController.popBackStack()
}

/**
 * Stores the address on the side of the current incomplete item: SHIP_TO writes shipTo, and any
 * other item, including an out-of-range index, writes shipFrom. shipDetails is mutated in place
 * and also set as vm.selectedAddress. The callback passed to vm.applyShipment records the matching
 * name under "addressType" on the current back-stack entry, then pops when product-level shipping
 * applies or navigates to ShipPackageUI otherwise. applyEditedDetails reads that name back.
 */
fun updateAddressAndNavigate(
    navController: NavController,
    vm: ShipToViewModel,
    shipDetails: ShipmentPackageDetails,
    addressDetails: AddressDetails,
    hasProductLevelShipping: Boolean
) {
    var addressType: String
    if (shipDetails.incompleteItemTypes.elementAtOrNull(shipDetails.currentPageIndex) == ShipPackageIncompleteItemTypes.SHIP_TO) {
        shipDetails.shipTo = addressDetails
        addressType = "EDIT_SHIP_TO"
    } else {
        shipDetails.shipFrom = addressDetails
        addressType = "EDIT_SHIP_FROM"
    }

    vm.selectedAddress.value = shipDetails
    // The back stack is only touched when the view model runs this callback, with the saved-state
    // write always before the navigation.
    val onShipmentUpdated: () -> Unit = {
        navController.currentBackStackEntry?.savedStateHandle?.set("addressType", addressType)
        if (hasProductLevelShipping) {
            navController.popBackStack()
        } else {
            navController.navigate(ShipDestination.ShipPackageUI)
        }
    }
    vm.applyShipment(shipDetails, onShipmentUpdated)
}

/**
 * Top bar whose back action runs applyEditedDetails with the provided shipment details, the same
 * path as AddressScreen's BackHandler. ShipTopBar takes its arguments positionally, and a divider
 * is drawn under the bar only in dark mode.
 */
@Composable
fun AddressTopBar(
    navController: NavHostController,
    titleText: String,
    addressType: AddressType,
    vm: ShipToViewModel
) {
    val shipDetails = LocalShipmentDetails.current
    val scope = rememberCoroutineScope()

    Column {
        val backIcon = painterResource(2131231331)
        val titleStyle = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165980)),
            lineHeight = dpToSp(dimensionResource(2131165449))
        )
        val titleDescription = adaText(titleText) + " " + stringResource(2131823325)
        val backDescription = adaText(stringResource(2131821146))
        val backTag = stringResource(2131821145)
        val closeText = stringResource(2131822678)
        ShipTopBar(
            backDescription,
            titleDescription,
            "",
            backIcon,
            titleText,
            "",
            TopBarType.DEFAULT,
            false,
            titleStyle,
            { applyEditedDetails(navController, vm, shipDetails) },
            backTag,
            closeText
        )

        if (isDarkMode()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.Divider
            )
        }
    }
}

/**
 * Picks one of four titles. Ship-from types, from device contacts or edit, are split from all
 * other types, and each group is split again by whether the provided details list other than one
 * incomplete item. E.g. EDIT_SHIP_FROM with three items gives the multi-step ship-from title, and
 * with no details the single ship-from title; an empty list also counts as other than one.
 */
@Composable
fun getAddressTitle(addressType: AddressType): String {
    val shipDetails = LocalShipmentDetails.current
    return if (addressType != AddressType.DEVICE_CONTACTS_SHIP_FROM && addressType != AddressType.EDIT_SHIP_FROM) {
        if (shipDetails != null && shipDetails.incompleteItemTypes.size != 1) {
            stringResource(2131825779)
        } else {
            stringResource(2131822679)
        }
    } else {
        if (shipDetails != null && shipDetails.incompleteItemTypes.size != 1) {
            stringResource(2131825763)
        } else {
            stringResource(2131822676)
        }
    }
}

/**
 * Forwards all arguments unchanged to FullNameSection.
 */
@Composable
fun FullNameStep(
    vm: ShipToViewModel,
    fullNameRequester: FocusRequester,
    navController: NavHostController,
    addressType: AddressType,
    shipmentPackageDetails: ShipmentPackageDetails?
) {
    FullNameSection(vm, fullNameRequester, navController, addressType, shipmentPackageDetails)
}

/**
 * The name field is laid out with weight 1, so it takes the row width left after the optional
 * picker icon.
 */
@Composable
fun FullNameSection(
    vm: ShipToViewModel,
    fullNameRequester: FocusRequester,
    navController: NavHostController,
    addressType: AddressType,
    shipmentPackageDetails: ShipmentPackageDetails?
) {
    Box {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = true),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                FullNameField(fullNameRequester, vm)
            }

            // The contact picker is only offered when no incomplete items are pending
            if (shipmentPackageDetails?.incompleteItemTypes.isNullOrEmpty()) {
                // Missing details or a null list count the same as an empty one here.
                PickContactButton(vm, navController, addressType, shipmentPackageDetails)
            }
        }
    }
}

/**
 * Contact picker icon. A click launches ACTION_PICK on the phone contacts URI when READ_CONTACTS
 * is granted, and otherwise requests the permission, launching the picker once it is granted. On
 * denial it registers an observer that, at the next ON_RESUME, removes itself and asks again
 * through the permission state.
 */
@Composable
fun PickContactButton(
    vm: ShipToViewModel,
    navController: NavHostController,
    addressType: AddressType,
    shipmentPackageDetails: ShipmentPackageDetails?
) {
    // Created on every composition; both launch paths use this same pick intent.
    val intent = Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val permissionState = rememberPermissionState("android.permission.READ_CONTACTS")
    val contactLauncher = rememberContactPickerLauncher(navController, context, vm, addressType)

    val permittedContactLauncher = rememberContactPickerLauncher(navController, context, vm, addressType)
    val lifecycleOwner = LocalLifecycleOwner.current
    val permissionObserver = remember(permissionState) {
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Removing itself before asking keeps the request from repeating on every
                    // later resume.
                    source.lifecycle.removeObserver(this)
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }
    // Detaches the observer when the icon leaves composition or the owner or observer changes, so
    // a pending retry cannot fire afterwards.
    DisposableEffect(lifecycleOwner, permissionObserver) {
        onDispose { lifecycleOwner.lifecycle.removeObserver(permissionObserver) }
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            permittedContactLauncher.launch(intent)
        } else {
            lifecycleOwner.lifecycle.addObserver(permissionObserver)
        }
    }

    val description = adaText(stringResource(2131820880))
    val icon = if (isDarkMode()) {
        painterResource(2131231226)
    } else {
        painterResource(2131231227)
    }
    val modifier = Modifier
        .testTag(stringResource(2131820881) + stringResource(2131826252))
        .padding(start = dimensionResource(2131165318), top = dimensionResource(2131166002))
    Image(
        painter = icon,
        contentDescription = description,
        modifier = modifier.clickable {
            if (permissionState.status.isGranted) {
                contactLauncher.launch(intent)
            } else {
                permissionLauncher.launch("android.permission.READ_CONTACTS")
            }
        }
    )
}

/**
 * ZIP field with a number keyboard and Done; its value comes from vm.formState and its error from
 * vm.zipCodeError. The callbacks, in order, forward typing to vm.onZipCodeEntered, do nothing,
 * clear by sending an empty string, and route the keyboard action to vm.onZipCodeImeActionClick.
 * Focus changes go to vm.onZipCodeFocusChanged.
 */
@Composable
fun ZipCodeField(zipCodeFocusRequester: FocusRequester, vm: ShipToViewModel) {
    val placeholder = adaText(stringResource(2131821828))
    val supportingText = adaText(stringResource(2131827096))
    val zipCode = vm.formState.collectAsState().value.zipCode
    val error = vm.zipCodeError.value
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
    val modifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .testTag(stringResource(2131827099) + stringResource(2131826272))
        .focusRequester(zipCodeFocusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165317))
        .onFocusChanged { vm.onZipCodeFocusChanged(it.isFocused) }
    val testTag = adaTag(stringResource(2131821829), stringResource(2131826252))
    val supportingTag = adaTag(stringResource(2131827088), stringResource(2131826271))
    val config = AddressFieldConfig(zipCode, error, 5, keyboardOptions, placeholder, supportingText, false, modifier, testTag, supportingTag, null)
    AddressInputField(
        config,
        2131827092,
        null,
        vm::onZipCodeEntered,
        {},
        { vm.onZipCodeEntered("") },
        vm::onZipCodeImeActionClick
    )
}

/**
 * Shows a fixed string resource instead of form state and has no error. Its edit callbacks are
 * no-ops, so typing changes nothing, while focus changes still reach vm.onCountryFocusChanged and
 * the keyboard action goes to vm.onZipCodeImeActionClick.
 */
@Composable
fun CountryField(focusRequester: FocusRequester, vm: ShipToViewModel) {
    val placeholder = adaText(stringResource(2131821735))
    val supportingText = adaText(stringResource(2131822195))
    val country = stringResource(2131826552)
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
    val modifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .testTag(stringResource(2131822191) + stringResource(2131826272))
        .focusRequester(focusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165317))
        .onFocusChanged { vm.onCountryFocusChanged(it.isFocused) }
    val testTag = adaTag(stringResource(2131821739), stringResource(2131826252))
    val supportingTag = adaTag(stringResource(2131822197), stringResource(2131826271))
    val config = AddressFieldConfig(country, null, 5, keyboardOptions, placeholder, supportingText, false, modifier, testTag, supportingTag, null)
    AddressInputField(
        config,
        2131825595,
        null,
        {},
        {},
        {},
        vm::onZipCodeImeActionClick
    )
}

/**
 * First street line: value from formState.streetAddress1, error from vm.streetOneError. Its top
 * padding comes first in the modifier chain, unlike the other street lines. Typing, clearing with
 * an empty string and the Next action go to the street-one handlers.
 */
@Composable
fun StreetOneField(streetOneFocusRequester: FocusRequester, vm: ShipToViewModel) {
    val placeholder = adaText(stringResource(2131821811))
    val streetOne = vm.formState.collectAsState().value.streetAddress1
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val modifier = Modifier
        .padding(top = dimensionResource(2131165318))
        .semantics { testTagsAsResourceId = true }
        .testTag(stringResource(2131820899) + stringResource(2131826272))
        .focusRequester(streetOneFocusRequester)
        .fillMaxWidth()
        .onFocusChanged { vm.onStreetOneFocusChanged(it.isFocused) }
    val error = vm.streetOneError.value
    val testTag = adaTag(stringResource(2131821812), stringResource(2131826252))
    val config = AddressFieldConfig(streetOne, error, 0, keyboardOptions, placeholder, null, false, modifier, testTag, null, null)
    AddressInputField(
        config,
        2131820931,
        null,
        vm::onStreetOneEntered,
        {},
        { vm.onStreetOneEntered("") },
        vm::onStreetOneImeActionClick
    )
}

/**
 * Third street line, wired like the second with streetAddress3 and the street-three handlers, and
 * no error state.
 */
@Composable
fun StreetThreeField(streetThreeFocusRequester: FocusRequester, vm: ShipToViewModel) {
    val placeholder = adaText(stringResource(2131821814))
    val streetThree = vm.formState.collectAsState().value.streetAddress3
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val modifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .testTag(stringResource(2131820904) + stringResource(2131826272))
        .focusRequester(streetThreeFocusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165317))
        .onFocusChanged { vm.onStreetThreeFocusChanged(it.isFocused) }
    val testTag = adaTag(stringResource(2131821815), stringResource(2131826252))
    val config = AddressFieldConfig(streetThree, null, 0, keyboardOptions, placeholder, null, false, modifier, testTag, null, null)
    AddressInputField(
        config,
        2131820932,
        null,
        vm::onStreetThreeEntered,
        {},
        { vm.onStreetThreeEntered("") },
        vm::onStreetThreeImeActionClick
    )
}

/**
 * Second street line from formState.streetAddress2, with no error state; typing, clearing with an
 * empty string and the Next action go to the street-two handlers.
 */
@Composable
fun StreetTwoField(streetTwoFocusRequester: FocusRequester, vm: ShipToViewModel) {
    val placeholder = adaText(stringResource(2131821817))
    val streetTwo = vm.formState.collectAsState().value.streetAddress2
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val modifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .testTag(stringResource(2131826207) + stringResource(2131826272))
        .focusRequester(streetTwoFocusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165317))
        .onFocusChanged { vm.onStreetTwoFocusChanged(it.isFocused) }
    val testTag = adaTag(stringResource(2131821818), stringResource(2131826252))
    val config = AddressFieldConfig(streetTwo, null, 0, keyboardOptions, placeholder, null, false, modifier, testTag, null, null)
    AddressInputField(
        config,
        2131820933,
        null,
        vm::onStreetTwoEntered,
        {},
        { vm.onStreetTwoEntered("") },
        vm::onStreetTwoImeActionClick
    )
}

/**
 * City field with sentence capitalization and Next; value from formState.city, error from
 * vm.cityError, and a supporting text with its own test tag.
 */
@Composable
fun CityField(cityFocusRequester: FocusRequester, vm: ShipToViewModel) {
    val placeholder = adaText(stringResource(2131821732))
    val supportingText = adaText(stringResource(2131821475))
    val city = vm.formState.collectAsState().value.city
    val error = vm.cityError.value
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val modifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .testTag(stringResource(2131821482) + stringResource(2131826272))
        .focusRequester(cityFocusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165317))
        .onFocusChanged { vm.onCityFocusChanged(it.isFocused) }
    val testTag = adaTag(stringResource(2131821733), stringResource(2131826252))
    val supportingTag = adaTag(stringResource(2131821474), stringResource(2131826271))
    val config = AddressFieldConfig(city, error, 30, keyboardOptions, placeholder, supportingText, false, modifier, testTag, supportingTag, null)
    AddressInputField(
        config,
        2131821484,
        null,
        vm::onCityEntered,
        {},
        { vm.onCityEntered("") },
        vm::onCityImeActionClick
    )
}

/**
 * Contact name field: value from formState.contact, error from vm.contactError, and the keyboard
 * action goes to vm.onStreetTwoImeActionClick.
 */
@Composable
fun ContactNameField(streetTwoFocusRequester: FocusRequester, vm: ShipToViewModel) {
    val placeholder = adaText(stringResource(2131820739))
    val contactName = vm.formState.collectAsState().value.contact
    val error = vm.contactError.value
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val modifier = Modifier
        .semantics { contentDescription = placeholder }
        .testTag(stringResource(2131822138) + stringResource(2131826272))
        .focusRequester(streetTwoFocusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165317))
        .onFocusChanged { vm.onContactFocusChanged(it.isFocused) }
    val testTag = adaTag(stringResource(2131821818), stringResource(2131826252))
    val config = AddressFieldConfig(contactName, error, 0, keyboardOptions, placeholder, null, false, modifier, testTag, null, null)
    // vm.useAlternateContactLabel is set by AddressScreen on each composition, true only when
    // shipment details exist and usesAlternateContactLabel accepts them.
    val labelRes = if (vm.useAlternateContactLabel) 2131822142 else 2131822139
    AddressInputField(
        config,
        labelRes,
        null,
        vm::onContactEntered,
        {},
        { vm.onContactEntered("") },
        vm::onStreetTwoImeActionClick
    )
}

/**
 * Full name field that reads vm.nameState rather than formState, which is why toAddressDetails
 * takes the name from nameState. Its error comes from vm.fullNameError, and the label doubles as
 * the content description.
 */
@Composable
fun FullNameField(focusRequester: FocusRequester, vm: ShipToViewModel) {
    val supportingText = adaText(stringResource(2131823212))
    val label = adaText(stringResource(2131822062))
    val placeholder = adaText(stringResource(2131821735))
    val fullName = vm.nameState.collectAsState().value
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val modifier = Modifier
        .semantics { contentDescription = label }
        .testTag(stringResource(2131822064) + stringResource(2131826272))
        .focusRequester(focusRequester)
        .fillMaxWidth()
        .onFocusChanged { vm.onFullNameFocusChanged(it.isFocused) }
    val error = vm.fullNameError.value
    val testTag = adaTag(stringResource(2131821739), stringResource(2131826252))
    val config = AddressFieldConfig(fullName, error, 35, keyboardOptions, placeholder, supportingText, false, modifier, testTag, null, null)

    Column {
        AddressInputField(
            config,
            2131822062,
            null,
            vm::onFullNameEntered,
            {},
            { vm.onFullNameEntered("") },
            vm::onFullNameImeActionClick
        )
    }
}

/**
 * Checkbox label text using the primary text colour in light mode and white in dark mode, with the
 * given description as its content description.
 */
@Composable
fun CheckboxLabel(text: String, cntDescription: String) {
    val textColor = if (!isDarkMode()) AppColors.PrimaryText else if (isDarkMode()) AppColors.White else AppColors.SecondaryText
    val style = MaterialTheme.typography.titleMedium.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        lineHeight = dpToSp(dimensionResource(2131165443))
    )
    val modifier = Modifier
        .padding(horizontal = dimensionResource(2131165398))
        .semantics { contentDescription = cntDescription }
    Text(
        text = text,
        modifier = modifier.testTag(stringResource(2131825855) + stringResource(2131826271)),
        color = textColor,
        style = style
    )
}

/**
 * The whole row toggles with the checkbox role, and the Checkbox itself has a null
 * onCheckedChange. Taps anywhere on the row and accessibility actions therefore go through one
 * toggle to vm.onResidentialChecked, and the checked state is read back from vm.residentialFlag.
 */
@Composable
fun UseSameAddressCheckbox(vm: ShipToViewModel) {
    val checked = vm.residentialFlag.value
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(2131165656))
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = { vm.onResidentialChecked(it) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val colors = CheckboxDefaults.colors(
            checkedColor = if (!isDarkMode()) AppColors.CheckboxChecked else AppColors.DarkCheckboxChecked,
            checkmarkColor = AppColors.White
        )
        Checkbox(checked = checked, onCheckedChange = null, enabled = true, colors = colors)
        val description = adaText(stringResource(2131826412))
        CheckboxLabel(stringResource(2131826412), description)
    }
}

/**
 * Static gray heading text below the contact fields, with its own text as content description.
 */
@Composable
fun ContactFieldsSection() {
    val description = adaText(stringResource(2131824076))
    val text = stringResource(2131824076)
    val modifier = Modifier
        .semantics { contentDescription = description }
        .testTag(stringResource(2131824078) + stringResource(2131826254))
        .padding(top = dimensionResource(2131165318))
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.HeaderGray,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165862)),
            lineHeight = dpToSp(dimensionResource(2131165277))
        )
    )
}

/**
 * Email field built from an InputWrapper. When errorId is set, it is resolved to text for the
 * error content description, and otherwise that description is empty. It uses an email keyboard
 * with Done and maxLength 35, and typing, clearing and the keyboard action go to the email
 * handlers.
 */
@Composable
fun EmailField(focusRequester: FocusRequester, emailState: InputWrapper, vm: ShipToViewModel) {
    val errorRes = emailState.errorId
    // errorId is converted with toInt before it is used as a resource id.
    val errorText = (if (errorRes == null) null else stringResource(errorRes.toInt())) ?: ""
    val description = adaText(stringResource(2131822730))
    val placeholder = adaText(stringResource(2131821741))
    val modifier = Modifier
        .semantics { contentDescription = description }
        .testTag(stringResource(2131822724) + stringResource(2131826272))
        .focusRequester(focusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318))
        .onFocusChanged { vm.onEmailFocusChanged(it.isFocused) }
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
    val errorTag = adaTag(stringResource(2131826877), stringResource(2131826271))
    val testTag = adaTag(stringResource(2131821745), stringResource(2131826252))
    PhoneTextField(
        TextFieldConfig(
            modifier = modifier, inputWrapper = emailState, labelResId = 2131822775, keyboardOptions = keyboardOptions,
            onValueChange = vm::onEmailEntered, onTrailingIconClicked = {}, onClearIconClicked = { vm.onEmailEntered("") }, maxLength = 35,
            onImeAction = vm::onEmailImeActionClick, cntDesc = placeholder, errorMessageContentDescription = errorText, testTag = testTag,
            errorMessageTestTag = errorTag
        ),
        false
    )
}

/**
 * Phone field with a NumberPassword keyboard, which offers digits only, Next, and maxLength 10. It
 * resolves the error description like EmailField, and typing goes to vm.onPhoneEntered.
 */
@Composable
fun PhoneField(focusRequester: FocusRequester, phoneState: InputWrapper, vm: ShipToViewModel) {
    val errorRes = phoneState.errorId
    val errorText = (if (errorRes == null) null else stringResource(errorRes.toInt())) ?: ""
    val description = adaText(stringResource(2131824810))
    val placeholder = adaText(stringResource(2131821783))
    val modifier = Modifier
        .semantics { contentDescription = description }
        .testTag(stringResource(2131824828) + stringResource(2131826272))
        .focusRequester(focusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318))
        .onFocusChanged { vm.onPhoneFocusChanged(it.isFocused) }
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next)
    val errorTag = adaTag(stringResource(2131824819), stringResource(2131826271))
    val testTag = adaTag(stringResource(2131821789), stringResource(2131826252))
    PhoneTextField(
        TextFieldConfig(
            modifier = modifier, inputWrapper = phoneState, labelResId = 2131824810, keyboardOptions = keyboardOptions,
            onValueChange = vm::onPhoneEntered, onTrailingIconClicked = {}, onClearIconClicked = { vm.onPhoneEntered("") }, maxLength = 10,
            onImeAction = vm::onPhoneImeActionClick, cntDesc = placeholder, errorMessageContentDescription = errorText, testTag = testTag,
            errorMessageTestTag = errorTag
        ),
        false
    )
}

/**
 * Extension field with the phone's keyboard and maxLength 4. Its error content description is a
 * fixed supporting string rather than text resolved from the wrapper's errorId.
 */
@Composable
fun PhoneExtField(focusRequester: FocusRequester, phoneExtState: InputWrapper, vm: ShipToViewModel) {
    val supportingText = adaText(stringResource(2131824800))
    val description = adaText(stringResource(2131824801))
    val placeholder = adaText(stringResource(2131821786))
    val modifier = Modifier
        .semantics { contentDescription = description }
        .testTag(stringResource(2131824807) + stringResource(2131826272))
        .focusRequester(focusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318))
        .onFocusChanged { vm.onPhoneExtFocusChanged(it.isFocused) }
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next)
    val errorTag = adaTag(stringResource(2131826884), stringResource(2131826271))
    val testTag = adaTag(stringResource(2131821788), stringResource(2131826252))
    PhoneTextField(
        TextFieldConfig(
            modifier = modifier, inputWrapper = phoneExtState, labelResId = 2131824801, keyboardOptions = keyboardOptions,
            onValueChange = vm::onPhoneExtEntered, onTrailingIconClicked = {}, onClearIconClicked = { vm.onPhoneExtEntered("") }, maxLength = 4,
            onImeAction = vm::onPhoneExtImeActionClick, cntDesc = placeholder, errorMessageContentDescription = supportingText, testTag = testTag,
            errorMessageTestTag = errorTag
        ),
        false
    )
}

/**
 * Boxes the email field so it sits as one child of the contact column.
 */
@Composable
fun EmailSection(vm: ShipToViewModel, email: InputWrapper, emailRequester: FocusRequester) {
    Box {
        EmailField(emailRequester, email, vm)
    }
}

/**
 * Places phone and extension side by side. The phone column takes 0.65 of the width its padded box
 * allows, and the extension field follows it in the row.
 */
@Composable
fun PhoneSection(
    vm: ShipToViewModel,
    phone: InputWrapper,
    phoneRequester: FocusRequester,
    phoneExt: InputWrapper,
    phoneExtRequester: FocusRequester
) {
    Box {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .padding(end = dimensionResource(2131165318))
                    .alignBy(FirstBaseline)
            ) {
                Column(modifier = Modifier.fillMaxWidth(0.65f)) {
                    PhoneField(phoneRequester, phone, vm)
                }
            }
            PhoneExtField(phoneExtRequester, phoneExt, vm)
        }
    }
}
