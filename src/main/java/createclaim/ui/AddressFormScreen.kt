/*
 * Renders the claim's address form in Compose. Every edit becomes a CreateClaimEvent sent to
 * onEvent, and the values and errors shown are read back from AddressFormState. ClaimAddressForm
 * builds a per-country template of element rows, and AddressFields walks those rows in order to
 * pick the field composable for each one. An address can arrive in two ways. One is through the
 * current back-stack entry's saved state handle under "addressData", which becomes a
 * PreFillAddressFormFromImport event and is then removed. The other is the device contact picker,
 * which only fills the contact name and is opened by the permission launcher once READ_CONTACTS is
 * granted.
 */
package createclaim.ui

import unnamed.ExposedDropdownMenu as SelectionDropdown
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import unnamed.ComposeTestTags.withTestTag as automationModifier
import app.ui.AppButton as ActionButton
import buttons.ButtonStyle as ButtonVariant
import coil3.compose.k_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import app.address7.ContactAddress
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.claims.createclaim.model.ContactInfo
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.preferences.editaddress.domain.models.AddressData
import com.galberio.mobile.android.preferences.editaddress.domain.models.Element
import com.galberio.mobile.android.preferences.editaddress.domain.models.ElementRow
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail
import app.support.AppConfig
import app.support.accessibilityLabel as accessibilityText
import app.support.joinWithUnderscore as formatLabel
import app.dropdown.buildCountryNameMap as countryNameMap
import app.dropdown.keysToArray as countryNames
import fieldhelpers.automationFieldModifier
import app.address.getRegionLabel as fieldLabel
import app.address.getCityLabelResId as fieldLabelResId
import unnamed.ComposeTestTags.withTestTag as automationImageModifier
import kotlinx.coroutines.launch
import app.address5.AddressTextFieldExtraParams as FormFieldConfig
import app.ui2.AddressTextField as FormTextField
import createclaim.PhoneField as PhoneNumberField
import createclaim.ExtensionField as PhoneExtensionField
import androidx.compose.ui.unit.dp
import theme.isDarkTheme

/**
 * Sample contact info with two address-book entries and a separately selected address. Every
 * address here uses country code "US", and only the first entry and the selected address have a
 * second address line.
 */
private val previewContactInfoState = ContactInfoState(
    contactInfo = ContactInfo(
        email = "sample.user@mail.example",
        profilePhoneNumber = "555-1234"
    ),
    addressBookEntries = listOf(
        ContactAddress(
            addressLine1 = "123 Main Street",
            addressLine2 = "Suite 100",
            city = "New York",
            state = "NY",
            postalCode = "10001",
            countryCode = "US"
        ),
        ContactAddress(
            addressLine1 = "456 Oak Avenue",
            city = "Los Angeles",
            state = "CA",
            postalCode = "90001",
            countryCode = "US"
        )
    ),
    selectedAddress = ContactAddress(
        addressLine1 = "789 Pine Road",
        addressLine2 = "Apt 5B",
        city = "Chicago",
        state = "IL",
        postalCode = "60601",
        countryCode = "US"
    )
)

/**
 * Six countries whose codes are the same six that get a state row in the template and a non-empty
 * state list in StateField. countryTitleKey holds an English name here; the dropdown in
 * ClaimAddressForm is fed from AppConfig.countries instead.
 */
val countries = listOf(
    Country(
        code = "US",
        countryTitleKey = "United States"
    ),
    Country(
        code = "CA",
        countryTitleKey = "Canada"
    ),
    Country(
        code = "MX",
        countryTitleKey = "Mexico"
    ),
    Country(
        code = "AU",
        countryTitleKey = "Australia"
    ),
    Country(
        code = "IE",
        countryTitleKey = "Ireland"
    ),
    Country(
        code = "HK",
        countryTitleKey = "Hong Kong"
    )
)

/**
 * Top-level address form. It sends onContinue (LoadAddressForEdit by default) once on entry,
 * applies any address waiting in the saved state handle, and reloads when the country code
 * changes. It then lays out the contact, address, country and phone fields inside one scrolling
 * column. Field changes map one-to-one onto CreateClaimEvent values. Each non-null error in
 * addressState is turned into a fixed string resource id, so the error's own content is never
 * shown here. The save button and the phone field's last callback both send onBack, which is
 * SaveAddressClicked by default.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ClaimAddressForm(
    addressBookNavigator: NavHostController,
    state: ContactInfoState,
    addressState: AddressFormState,
    onEvent: (CreateClaimEvent) -> Unit,
    onContinue: CreateClaimEvent = CreateClaimEvent.LoadAddressForEdit,
    onBack: CreateClaimEvent = CreateClaimEvent.SaveAddressClicked
) {
    // The same context is used for the template's label strings, the contact query and the
    // settings intent, so it must be the composition's current context.
    val context = LocalContext.current
    // Remembered here and passed down to FullNameField, so the same requester survives
    // recomposition of the child.
    val fullNameRequester = remember { FocusRequester() }
    // Country list offered by the dropdown. The template below only knows how to label states for
    // six codes, whatever this list holds.
    val allowedCountries = AppConfig.countries
    // Controls the InfoBanner drawn after the form. It is reset to false when an imported address
    // is applied, when the country changes, and by both banner buttons.
    val showBanner = remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once when the form enters composition and not on recomposition.
    // Re-entering the screen runs it again.
    LaunchedEffect(Unit) {
        onEvent(onContinue)
    }

    // Address handed back by another screen through the saved state handle
    val backStackEntry = addressBookNavigator.currentBackStackEntry
    // Keyed on the back-stack entry, so getStateFlow is called again only when the entry changes.
    // With no entry the result is null and the fallback state below is used.
    val addressDataFlow = remember(backStackEntry) {
        // getStateFlow starts from null when the key has never been set, so a fresh screen emits
        // null first and the effect below returns early.
        backStackEntry?.savedStateHandle?.getStateFlow<Any?>("addressData", null)
    }

    // The fallback keeps the type a State<Any?> either way. That lets the effect below key on
    // savedAddress.value without null checks on the state itself.
    val savedAddress = addressDataFlow?.collectAsState() ?: remember { mutableStateOf<Any?>(null) }

    // Because the effect is keyed on the value, posting an object equal to the one still held does
    // not restart it. Clearing the key below resets the value to null, so the next distinct pick
    // starts a new run.
    LaunchedEffect(savedAddress.value) {
        // Null means no address is waiting. It is also the value the flow goes back to after the
        // key is removed, so that second run of the effect stops here. The address book's contact
        // list and the type-ahead hand back an AddressDetails, converted as an import is.
        val selectedAddress = when (val value = savedAddress.value) {
            is AddressDetails -> importedContactAddress(value, state)
            else -> value as? ContactAddress
        } ?: return@LaunchedEffect
        // The form is pre-filled through the view model rather than by writing fields here, so the
        // usual per-field validation path sees the imported values.
        onEvent(CreateClaimEvent.PreFillAddressFormFromImport(selectedAddress))
        // Without this removal the handle would keep the address, and the next composition of this
        // screen would pre-fill the form again from the same stale value.
        backStackEntry?.savedStateHandle?.remove<Any>("addressData")
        // Hides any permission banner, since the user now has an address from another source.
        showBanner.value = false
    }

    // When the country changes, reload the form
    LaunchedEffect(addressState.countryCode) {
        if (addressState.countryCode.isNotEmpty()) {
            // Hides the banner before the reload so it does not linger across a country switch.
            showBanner.value = false
            onEvent(CreateClaimEvent.LoadAddressForEdit)
        }
    }

    // Contact picker intent
    val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
    // Holds the READ_CONTACTS status that the observer below checks. It is passed down to the
    // contact section too.
    val contactsPermissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS)
    // The lifecycle the observer is attached to when the permission is denied.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Composition-bound scope used to register the observer from the permission callback.
    val scope = rememberCoroutineScope()
    // Remembered per permission state so the same observer instance can be added and later remove
    // itself. On the first ON_RESUME that finds the permission granted, it unregisters itself and
    // does nothing else.
    val contactsPermissionObserver = remember(contactsPermissionState) {
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME && contactsPermissionState.status.isGranted) {
                    source.lifecycle.removeObserver(this)
                }
            }
        }
    }

    // Contact picker launcher (fired only when READ_CONTACTS is granted)
    val pickContactLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A result without a data URI, for example an empty pick, ends here without sending
            // any event.
            val phoneUri = activityResult.data?.data ?: return@rememberLauncherForActivityResult

            // Asks only for the display name of the picked phone row. The other three nulls mean
            // no selection, arguments or sort order.
            val cursor = context.contentResolver.query(
                phoneUri,
                arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME),
                null, null, null
            )

            // use closes the cursor even if reading throws. A null cursor skips the block, so
            // nothing is sent.
            cursor?.use {
                // Only the first row is read. An empty cursor sends no event and leaves the
                // contact name as it was.
                if (it.moveToFirst()) {
                    val nameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    // getColumnIndex returns -1 when the column is missing. In that case an empty
                    // name is sent, which clears the contact name field.
                    val contactName = if (nameIndex >= 0) it.getString(nameIndex) else ""

                    onEvent(
                        CreateClaimEvent.AddressContactNameChanged(
                            value = contactName
                        )
                    )
                }
            }
        }
    }

    // Permission launcher
    val requestContactsPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // Once the permission is granted, the picker opens straight away, so the user does not
            // have to tap again.
            pickContactLauncher.launch(pickContactIntent)
        } else {
            // After a denial the observer is registered, so it can detach itself on the first
            // resume that finds the permission granted, for example after the user returns from
            // the settings screen.
            scope.launch { lifecycleOwner.lifecycle.addObserver(contactsPermissionObserver) }
        }
    }

    // Outer container. The banner below is drawn after this box, so it appears below the form
    // content.
    Box(modifier = k_2.c(Modifier)) {
        // Vertical scroll lets the whole form, including the expanded address lines, grow past the
        // screen height.
        Column(
            modifier = Modifier
                .lanvoTroWhitelist()
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            // Horizontal and bottom padding share one dimension; the top uses a different one.
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(2131165318),
                    end = dimensionResource(2131165318),
                    top = dimensionResource(2131165317),
                    bottom = dimensionResource(2131165318)
                )
            ) {
                // Contact Section
                ContactSection(
                    fullName = addressState.fullName,
                    onFullNameChanged = { onEvent(CreateClaimEvent.AddressFullNameChanged(it)) },
                    fullNameRequester = fullNameRequester,
                    onFullNameErrorChange = { },
                    addressBookNavigator = addressBookNavigator,
                    contactsPermissionState = contactsPermissionState,
                    launchContactForResult = pickContactLauncher,
                    intent = pickContactIntent,
                    launchContactPermission = requestContactsPermission
                )

                // Any non-null contactNameError shows the same fixed message. The error value
                // itself only decides whether the message appears.
                ContactNameField(
                    contactName = addressState.contactName,
                    onContactNameChanged = { onEvent(CreateClaimEvent.AddressContactNameChanged(it)) },
                    contactNameError = if (addressState.contactNameError != null) 2131822143 else null,
                    onContactNameErrorChange = { }
                )

                // Keyed on the country code, so the rows and their localized labels are rebuilt
                // only when the code changes, not on every keystroke.
                val templateDetail = remember(addressState.countryCode) {
                    val selectedCode = addressState.countryCode
                    val elementRows = mutableListOf<ElementRow>()
                    // Row order here is the order AddressFields draws the fields, so moving a line
                    // changes the on-screen order.
                    elementRows += createElement("StreetAddress1", context.getString(2131820931), isRequired = true).toElementRow()
                    elementRows += createElement("StreetAddress2", context.getString(2131820933), isRequired = false).toElementRow()
                    elementRows += createElement("StreetAddress3", context.getString(2131820932), isRequired = false).toElementRow()
                    elementRows += createElement("City", context.getString(2131821472), isRequired = true).toElementRow()

                    // Only these six codes get a state row. Any other code, including an empty
                    // one, gets no row, so no StateField is drawn.
                    if (listOf("US", "CA", "MX", "AU", "IE", "HK").contains(selectedCode)) {
                        // "US" and "MX" resolve to the same string as the default branch.
                        val stateLabel = when (selectedCode) {
                            "CA" -> context.getString(2131826133)
                            "AU" -> context.getString(2131826137)
                            "IE" -> context.getString(2131822200)
                            "HK" -> context.getString(2131822527)
                            "MX" -> context.getString(2131820935)
                            else -> context.getString(2131820935)  // Default
                        }
                        // The state row is always required when it exists.
                        elementRows +=
                            createElement("State", stateLabel, isRequired = true).toElementRow()
                    }

                    // Add postal code or zipcode based on country
                    if (selectedCode == "US") {
                        // AddressFields draws this id with ZipcodeField and passes zipcodeError.
                        elementRows += createElement(
                            "Zipcode",
                            context.getString(2131827085),
                            isRequired = true,
                            maxLength = 5,
                            keyboardNumberPad = true
                        ).toElementRow()
                    } else {
                        // AddressFields draws this id with PostalCodeField, unless the label
                        // equals "zip_code".
                        elementRows += createElement(
                            "PostalCode",
                            context.getString(2131824941),
                            isRequired = true,
                            maxLength = 20,
                            keyboardNumberPad = false
                        ).toElementRow()
                    }

                    // Not required, and keeps createElement's default length of 100.
                    elementRows += createElement("OtherAddressInformation", context.getString(2131821562), isRequired = false).toElementRow()
                    // The template pairs the country code with the rows built for it.
                    TemplateDetail(selectedCode, AddressData(elementRows))
                }

                // Fields built from the template elements (StreetAddress1-3, City, State, Zipcode, PostalCode)
                AddressFields(
                    templateDetail = templateDetail,
                    selectedCountryCode = addressState.countryCode,
                    addressBookNavigator = addressBookNavigator,
                    addressLine1 = addressState.addressLine1,
                    onAddressLine1Change = { onEvent(CreateClaimEvent.AddressLine1Changed(it)) },
                    addressLine1Error = if (addressState.addressLine1Error != null) 2131820905 else null,
                    addressLine2 = addressState.addressLine2,
                    onAddressLine2Change = { onEvent(CreateClaimEvent.AddressLine2Changed(it)) },
                    addressLine3 = addressState.addressLine3,
                    onAddressLine3Change = { onEvent(CreateClaimEvent.AddressLine3Changed(it)) },
                    city = addressState.city,
                    onCityChange = { onEvent(CreateClaimEvent.AddressCityChanged(it)) },
                    cityError = if (addressState.cityError != null) 2131821475 else null,
                    stateValue = addressState.state,
                    onStateChange = { onEvent(CreateClaimEvent.AddressStateChanged(it)) },
                    isStateError = addressState.stateError != null,
                    postalCode = addressState.postalCode,
                    onPostalCodeChange = { onEvent(CreateClaimEvent.AddressPostalCodeChanged(it)) },
                    postalCodeError = if (addressState.postalCodeError != null) 2131824934 else null,
                    zipcodeError = if (addressState.postalCodeError != null) 2131827096 else null,
                    otherAddressInfo = addressState.otherAddressInfo,
                    onOtherAddressInfoChange = { onEvent(CreateClaimEvent.AddressOtherInfoChanged(it)) },
                    otherAddressInfoError = if (addressState.otherAddressInfoError != null) 2131824536 else null,
                    context = context
                )

                // Picking a country sends AddressCountryChanged. The new code restarts the country
                // effect above and rebuilds the template, so the state row and the postal field
                // switch with it.
                CountryCodeDropdown(
                    selectedCountryCode = addressState.countryCode,
                    onCountryCodeChanged = { onEvent(CreateClaimEvent.AddressCountryChanged(it)) },
                    countries = allowedCountries,
                    context = context
                )

                // The error is passed only after the field has been touched. An untouched field
                // with an error present still shows none.
                PhoneNumberField(
                    addressState.addressPhoneNumber,
                    if (addressState.addressPhoneNumberTouched) {
                        // Passed through as the state holds it, unlike the other fields, which map
                        // errors to fixed resource ids.
                        addressState.addressPhoneNumberError
                    } else {
                        // Hides the error until the first touch.
                        null
                    },
                    { onEvent(CreateClaimEvent.AddressPhoneNumberChanged(it)) },
                    { onEvent(CreateClaimEvent.AddressPhoneNumberFocused) },
                    { onEvent(CreateClaimEvent.AddressPhoneNumberBlurred) },
                    { onEvent(CreateClaimEvent.AddressPhoneNumberChanged("")) },
                    { onEvent(onBack) }
                )

                // The extension is passed as a value with a change callback and a plain Modifier;
                // it has no error or touched handling here.
                PhoneExtensionField(
                    addressState.addressPhoneExt,
                    { onEvent(CreateClaimEvent.AddressPhoneExtChanged(it)) },
                    Modifier
                )

                // Save button
                SaveButton(
                    onSaveClick = { onEvent(onBack) }
                )
            }
        }
    }

    // Drawn after the scrolling box, and only while showBanner is true.
    if (showBanner.value) {
        InfoBanner(
            { showBanner.value = false },
            {
                // The banner is hidden before leaving, so it is already gone when the user returns
                // from settings.
                showBanner.value = false
                // ACTION_APPLICATION_DETAILS_SETTINGS with a "package" URI of this app's package
                // name opens this app's own settings page, where the permission can be granted.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        )
    }
}

/**
 * Puts the full-name field and the contact picker button side by side in one row. Each full-name
 * change is forwarded and then followed by onFullNameErrorChange(null), so an error is cleared on
 * every keystroke. The picker's navigator, permission state, launchers and intent are passed
 * through to ContactPickerButton unchanged.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ContactSection(
    fullName: String,
    onFullNameChanged: (String) -> Unit,
    fullNameRequester: FocusRequester,
    onFullNameErrorChange: (String?) -> Unit,
    addressBookNavigator: NavHostController,
    contactsPermissionState: PermissionState,
    launchContactForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    intent: Intent,
    launchContactPermission: ManagedActivityResultLauncher<String, Boolean>
) {
    Box {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the field take the width left over after the picker button.
                FullNameField(
                    fullName = fullName,
                    onFullNameChanged = {
                        onFullNameChanged(it)
                        onFullNameErrorChange(null)
                    },
                    fullNameRequester = fullNameRequester,
                    modifier = Modifier.weight(1f)
                )
                // Address Picker Button
                ContactPickerButton(
                    addressBookNavigator = addressBookNavigator,
                    contactsPermissionState = contactsPermissionState,
                    launchContactForResult = launchContactForResult,
                    intent = intent,
                    launchContactPermission = launchContactPermission
                )
            }
        }
    }
}

/**
 * Single-line contact-name input. It builds a FormFieldConfig from the value, the error id and a
 * label, then hands it to FormTextField. Both the change callback and the clearing callback also
 * call onContactNameErrorChange(null), so editing or clearing drops any error. The focus requester
 * is local, so focus cannot be moved here from outside.
 */
@Composable
fun ContactNameField(
    contactName: String,
    onContactNameChanged: (String) -> Unit,
    contactNameError: Int?,
    onContactNameErrorChange: (String?) -> Unit
) {
    // Remembered so the requester passed into the modifier stays the same across recompositions.
    val focusRequester = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The same formatted label is used as the visible label and as the semantics content
        // description.
        val label = formatLabel(stringResource(2131820739))
        val keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )
        // The test-tag modifier wraps the semantics modifier and the focus requester. Width,
        // padding and the focus listener are chained after it.
        val fieldModifier = automationFieldModifier(
            2131826272,
            stringResource(2131822138),
            Modifier.semantics { contentDescription = label },
            focusRequester
        )
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { }
        // No maxLength is given here, unlike the full name (35) and city (30).
        val config = FormFieldConfig(
            value = contactName,
            errorMessageId = contactNameError,
            keyboardOptions = keyboardOptions,
            label = label,
            modifier = fieldModifier,
            contentDescription = accessibilityText(stringResource(2131821818), stringResource(2131826252))
        )
        // The clearing lambda sends an empty name rather than removing the field's state locally.
        FormTextField(
            config,
            2131822140,
            null,
            { newValue ->
                onContactNameChanged(newValue)
                // Clears the error after the new value has been sent, so the next validation sees
                // the new value.
                onContactNameErrorChange(null)
            },
            { },
            {
                onContactNameChanged("")
                // Clearing also drops the error, so an empty field shows no message until
                // validation runs again.
                onContactNameErrorChange(null)
            },
            { }
        )
    }
}

@Composable
fun AddressFields(
    templateDetail: TemplateDetail,
    selectedCountryCode: String,
    addressBookNavigator: NavHostController,
    addressLine1: String,
    onAddressLine1Change: (String) -> Unit,
    addressLine1Error: Int?,
    addressLine2: String,
    onAddressLine2Change: (String) -> Unit,
    addressLine3: String,
    onAddressLine3Change: (String) -> Unit,
    city: String,
    onCityChange: (String) -> Unit,
    cityError: Int?,
    stateValue: String,
    onStateChange: (String) -> Unit,
    isStateError: Boolean,
    postalCode: String,
    onPostalCodeChange: (String) -> Unit,
    postalCodeError: Int?,
    zipcodeError: Int?,
    otherAddressInfo: String,
    onOtherAddressInfoChange: (String) -> Unit,
    otherAddressInfoError: Int?,
    context: Context
) {
    val expanded = remember { mutableStateOf(false) }

    templateDetail.addressData.elementRows.forEachIndexed { _, row ->
        val element = row.elements.first()
        // Matching is by exact id string, so a misspelled id falls through to the else branch and
        // is not drawn.
        when (element.id) {
            "StreetAddress1" -> {
                // Wrapped in a full-width row so the line-1 field spans the form.
                Row(modifier = Modifier.fillMaxWidth()) {
                    AddressLine1Field(
                        value = addressLine1,
                        onValueChange = onAddressLine1Change,
                        errorId = addressLine1Error,
                        addressBookNavigator = addressBookNavigator,
                        countryCode = selectedCountryCode
                    )
                }
                // Toggles the optional address lines
                Text(
                    text = stringResource(2131820808),
                    modifier = Modifier
                        .padding(top = dimensionResource(2131165318))
                        .clickable { expanded.value = !expanded.value },
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
            "StreetAddress2" -> AnimatedVisibility(
                visible = expanded.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // Shown only while the flag is true. Its value stays in the form state while
                // hidden.
                AddressLine2Field(
                    value = addressLine2,
                    onValueChange = onAddressLine2Change
                )
            }
            "StreetAddress3" -> AnimatedVisibility(
                visible = expanded.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                AddressLine3Field(
                    value = addressLine3,
                    onValueChange = onAddressLine3Change
                )
            }
            "City" -> Row(modifier = Modifier.fillMaxWidth()) {
                // The label is the localized string from the template, passed on to CityField.
                CityField(
                    value = city,
                    onValueChange = onCityChange,
                    errorId = cityError,
                    label = element.displayKey,
                    isRequired = element.isRequired
                )
            }
            "State", "Province", "District" -> Row(modifier = Modifier.fillMaxWidth()) {
                // The country code chooses the option list inside StateField, and the row's label
                // and required flag come from the template element.
                StateField(
                    value = stateValue,
                    onValueChange = onStateChange,
                    selectedCountryCode = selectedCountryCode,
                    isError = isStateError,
                    label = element.displayKey,
                    isRequired = element.isRequired,
                    context = context
                )
            }
            "Zipcode" -> Row(modifier = Modifier.fillMaxWidth()) {
                // For "US" the template sets maxValue to 5 and the number pad on.
                ZipcodeField(
                    maxLength = element.maxValue,
                    value = postalCode,
                    isRequired = element.isRequired,
                    keyboardNumberPad = element.isKeyBoardNumberPad,
                    onValueChange = onPostalCodeChange,
                    errorId = zipcodeError
                )
            }
            "PostalCode" -> Row(modifier = Modifier.fillMaxWidth()) {
                // Compares the element's label text, not its id. With the template built in
                // ClaimAddressForm, the label is a localized string, so this branch is taken only
                // if that string is exactly "zip_code".
                if (element.displayKey == "zip_code") {
                    ZipcodeField(
                        maxLength = element.maxValue,
                        value = postalCode,
                        isRequired = element.isRequired,
                        keyboardNumberPad = element.isKeyBoardNumberPad,
                        onValueChange = onPostalCodeChange,
                        errorId = zipcodeError
                    )
                } else {
                    // Gets postalCodeError. The zipcode branches get zipcodeError, although both
                    // come from the same postalCodeError in the state.
                    PostalCodeField(
                        maxLength = element.maxValue,
                        value = postalCode,
                        label = element.displayKey,
                        isRequired = element.isRequired,
                        keyboardNumberPad = element.isKeyBoardNumberPad,
                        onValueChange = onPostalCodeChange,
                        errorId = postalCodeError
                    )
                }
            }
            else -> Unit
        }
    }
}

/**
 * Builds one text Element with an empty value. The label becomes displayKey and maxLength becomes
 * maxValue. Defaults: not required, 100 characters, text keyboard. Example: createElement("City",
 * label, isRequired = true) gives maxValue 100 and isKeyBoardNumberPad false.
 */
fun createElement(
    id: String,
    label: String,
    isRequired: Boolean = false,
    maxLength: Int = 100,
    keyboardNumberPad: Boolean = false,
) = Element(
    id = id,
    displayKey = label,
    type = "text",
    isRequired = isRequired,
    value = "",
    isKeyBoardNumberPad = keyboardNumberPad,
    maxValue = maxLength
)

/**
 * Wraps one element in its own row. AddressFields reads only the first element of each row, so a
 * row built any other way would lose its extra elements on screen.
 */
fun Element.toElementRow() = ElementRow(listOf(this))

/**
 * Filled action button with a fixed string resource title and an icon. The test-tag modifier adds
 * top padding. Each click calls onSaveClick, which in ClaimAddressForm sends onBack.
 */
@Composable
fun SaveButton(
    onSaveClick: () -> Unit
) {
    ActionButton(
        stringResource(2131822565),
        automationModifier(
            2131826242,
            stringResource(2131822566),
            Modifier.padding(top = dimensionResource(2131165390))
        ),
        ButtonVariant.FILLED,
        onSaveClick,
        painterResource(2131231406)
    )
}

/**
 * Full-name input limited to 35 characters. It never shows an error, because errorMessageId is
 * fixed to null. The clearing callback sends an empty string through the same onFullNameChanged,
 * so clearing also goes through the caller's error reset. The focus requester comes from the
 * caller.
 */
@Composable
fun FullNameField(
    fullName: String,
    onFullNameChanged: (String) -> Unit,
    fullNameRequester: FocusRequester,
    modifier: Modifier
) {
    val supportingText = formatLabel(stringResource(2131823212))
    val fieldDescription = formatLabel(stringResource(2131822062))
    val label = formatLabel(stringResource(2131821735))
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val fieldModifier = automationFieldModifier(
        2131826272,
        stringResource(2131822064),
        Modifier.semantics { contentDescription = fieldDescription },
        fullNameRequester
    )
        .fillMaxWidth()
        .onFocusChanged { }
    val config = FormFieldConfig(
        value = fullName,
        errorMessageId = null,
        maxLength = 35,
        keyboardOptions = keyboardOptions,
        label = label,
        supportingText = supportingText,
        modifier = fieldModifier,
        contentDescription = accessibilityText(stringResource(2131821739), stringResource(2131826252))
    )
    // The caller's modifier, which carries the row weight, goes on this column and not on the
    // field itself.
    Column(modifier = modifier) {
        FormTextField(
            config,
            2131823215,
            null,
            onFullNameChanged,
            { },
            { onFullNameChanged("") },
            { }
        )
    }
}

/**
 * City input limited to 30 characters. Its visible label and supporting text come from fixed
 * string resources. The label parameter is used only to look up the resource id passed as
 * FormTextField's second argument. Clearing sends an empty string through onValueChange.
 */
@Composable
fun CityField(
    value: String,
    onValueChange: (String) -> Unit,
    errorId: Int?,
    label: String,
    isRequired: Boolean
) {
    val focusRequester = remember { FocusRequester() }
    val cityLabel = formatLabel(stringResource(2131821732))
    val supportingText = formatLabel(stringResource(2131821475))
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    // The semantics block is empty here, so no content description is set on the modifier; the
    // description goes through the config instead.
    val fieldModifier = automationFieldModifier(
        2131826272,
        stringResource(2131821482),
        Modifier.semantics { },
        focusRequester
    )
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318))
        .onFocusChanged { }
    val config = FormFieldConfig(
        value = value,
        errorMessageId = errorId,
        maxLength = 30,
        keyboardOptions = keyboardOptions,
        label = cityLabel,
        supportingText = supportingText,
        modifier = fieldModifier,
        contentDescription = accessibilityText(stringResource(2131821733), stringResource(2131826252)),
        supportingTextDescription = accessibilityText(stringResource(2131821474), stringResource(2131826271))
    )
    FormTextField(
        config,
        fieldLabelResId(label),
        null,
        onValueChange,
        { },
        { onValueChange("") },
        { }
    )
}

/**
 * First address-line input. It shows a clear icon only when the value is non-empty. The whole
 * column is clickable and starts the type-ahead navigation for the given country code. The error
 * id is shown as given, and clearing sends an empty string.
 */
@Composable
fun AddressLine1Field(
    value: String,
    onValueChange: (String) -> Unit,
    errorId: Int?,
    addressBookNavigator: NavHostController,
    countryCode: String
) {
    val focusRequester = remember { FocusRequester() }
    val label = formatLabel(stringResource(2131821811))
    // Worked case: "" hides the clear icon, while "1 Main St" shows it.
    val showClearIcon = value.isNotEmpty()
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val fieldModifier = automationFieldModifier(
        2131826272,
        stringResource(2131820899),
        Modifier
            .padding(top = dimensionResource(2131165318))
            .semantics { },
        focusRequester
    )
        .fillMaxWidth()
        .onFocusChanged { }
    val config = FormFieldConfig(
        value = value,
        errorMessageId = errorId,
        keyboardOptions = keyboardOptions,
        label = label,
        showClearIcon = showClearIcon,
        modifier = fieldModifier,
        contentDescription = accessibilityText(stringResource(2131821812), stringResource(2131826252))
    )
    // Tapping the field opens the address search for the selected country
    Column(modifier = Modifier.clickable { TypeAheadNavigationAction(addressBookNavigator, countryCode).invoke() }) {
        FormTextField(
            config,
            2131820931,
            null,
            onValueChange,
            { },
            { onValueChange("") },
            { }
        )
    }
}

/**
 * Optional second address line, with no error or length limit in its config. Clearing sends an
 * empty string.
 */
@Composable
fun AddressLine2Field(
    value: String,
    onValueChange: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val label = formatLabel(stringResource(2131821817))
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val fieldModifier = automationFieldModifier(
        2131826272,
        stringResource(2131826207),
        Modifier.semantics { },
        focusRequester
    )
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318))
        .onFocusChanged { }
    val config = FormFieldConfig(
        value = value,
        keyboardOptions = keyboardOptions,
        label = label,
        modifier = fieldModifier,
        contentDescription = accessibilityText(stringResource(2131821818), stringResource(2131826252))
    )
    FormTextField(
        config,
        2131820933,
        null,
        onValueChange,
        { },
        { onValueChange("") },
        { }
    )
}

@Composable
fun AddressLine3Field(
    value: String,
    onValueChange: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val label = formatLabel(stringResource(2131821814))
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    val fieldModifier = automationFieldModifier(
        2131826272,
        stringResource(2131820904),
        Modifier.semantics { },
        focusRequester
    )
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165317))
        .onFocusChanged { }
    val config = FormFieldConfig(
        value = value,
        keyboardOptions = keyboardOptions,
        label = label,
        modifier = fieldModifier,
        contentDescription = accessibilityText(stringResource(2131821815), stringResource(2131826252))
    )
    FormTextField(
        config,
        2131820932,
        null,
        onValueChange,
        { },
        { onValueChange("") },
        { }
    )
}

/**
 * Country picker. It maps display names to codes, shows the name of the current code, and on
 * selection closes the menu and sends the matching code. The reverse lookup gives an empty
 * selected name when no entry carries the current code, for example while the code is still empty.
 * A name missing from the map sends nothing.
 */
@Composable
fun CountryCodeDropdown(
    selectedCountryCode: String,
    onCountryCodeChanged: (String) -> Unit,
    countries: List<Country>,
    context: Context
) {
    // Country display name to country code
    val countryMap = countryNameMap(context, countries)
    // The option list is derived from the same map, so every offered name maps back to a code on
    // selection.
    val countryNameOptions = countryNames(countryMap)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
    ) {
        // Menu open state, local to this dropdown. Both selecting and dismissing set it back to
        // false.
        val expanded = remember { mutableStateOf(false) }
        val label = formatLabel(stringResource(2131820925))
        // Linear search over the entries, taking the first name whose code matches.
        val selectedCountryName = countryMap.entries
            .firstOrNull { it.value == selectedCountryCode }
            ?.key ?: ""
        val description = accessibilityText(stringResource(2131826139), stringResource(2131826271))
        SelectionDropdown(
            countryNameOptions,
            2131825595,
            "",
            label,
            selectedCountryName,
            expanded,
            { countryName ->
                expanded.value = false
                // The let skips the callback when the name has no code, so the country is left
                // unchanged.
                countryMap[countryName]?.let { onCountryCodeChanged(it) }
            },
            { expanded.value = false },
            false,
            false,
            0.dp,
            description,
            "",
            false,
            {}
        )
    }
}

/**
 * Postal-code input whose length limit and keyboard come from the template element. The error id
 * is shown only when the field is required. ImeAction.Done is set instead of Next. The label text
 * serves as the semantics description and picks between two resource ids, one for "post_code" and
 * one for any other label. The default focus requester is remembered in the parameter default, so
 * each call site without one gets its own.
 */
@Composable
fun PostalCodeField(
    focusRequester: FocusRequester = remember { FocusRequester() },
    maxLength: Int,
    value: String,
    label: String,
    isRequired: Boolean,
    keyboardNumberPad: Boolean,
    onValueChange: (String) -> Unit,
    errorId: Int?
) {
    val fieldDescription = formatLabel(label)
    val title = formatLabel(stringResource(2131821790))
    val supportingText = formatLabel(stringResource(2131824934))
    // The error is only shown for a required field
    val shownError = if (isRequired) errorId else null
    // A number pad only when the template asks for it; otherwise a text keyboard, so letters in
    // postal codes can be typed.
    val keyboardOptions = KeyboardOptions(
        keyboardType = if (keyboardNumberPad) KeyboardType.Number else KeyboardType.Text,
        imeAction = ImeAction.Done
    )
    val fieldModifier = automationFieldModifier(
        2131826272,
        stringResource(2131824937),
        k_2.c(Modifier).semantics { contentDescription = fieldDescription },
        focusRequester
    )
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318))
        .onFocusChanged { }
    val config = FormFieldConfig(
        value = value,
        errorMessageId = shownError,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        label = title,
        supportingText = supportingText,
        modifier = fieldModifier,
        contentDescription = accessibilityText(stringResource(2131821791), stringResource(2131826242)),
        supportingTextDescription = accessibilityText(stringResource(2131823557), stringResource(2131826271)),
        errorDescription = accessibilityText(stringResource(2131823557), stringResource(2131826252))
    )
    // Worked case: a label of exactly "post_code" selects the first id; a localized label from the
    // template selects the second.
    val labelResId = if (label == "post_code") 2131824933 else 2131824941
    FormTextField(
        config,
        labelResId,
        null,
        onValueChange,
        { },
        { onValueChange("") },
        { }
    )
}

/**
 * Zipcode input, built like PostalCodeField but with its own resource ids and a fixed second
 * argument to FormTextField. For "US" the template gives it a 5-character limit, a number pad and
 * isRequired true, so zipcodeError is shown. With isRequired false any error would be dropped.
 */
@Composable
fun ZipcodeField(
    focusRequester: FocusRequester = remember { FocusRequester() },
    maxLength: Int,
    value: String,
    isRequired: Boolean,
    keyboardNumberPad: Boolean,
    onValueChange: (String) -> Unit,
    errorId: Int?
) {
    val fieldDescription = formatLabel("")
    val title = formatLabel(stringResource(2131821828))
    val supportingText = formatLabel(stringResource(2131827096))
    // The error is only shown for a required field
    val shownError = if (isRequired) errorId else null
    val keyboardOptions = KeyboardOptions(
        keyboardType = if (keyboardNumberPad) KeyboardType.Number else KeyboardType.Text,
        imeAction = ImeAction.Done
    )
    val fieldModifier = automationFieldModifier(
        2131826272,
        stringResource(2131827089),
        k_2.c(Modifier).semantics { contentDescription = fieldDescription },
        focusRequester
    )
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318))
        .onFocusChanged { }
    val config = FormFieldConfig(
        value = value,
        errorMessageId = shownError,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        label = title,
        supportingText = supportingText,
        modifier = fieldModifier,
        contentDescription = accessibilityText(stringResource(2131821829), stringResource(2131826242)),
        supportingTextDescription = accessibilityText(stringResource(2131823570), stringResource(2131826271)),
        errorDescription = accessibilityText(stringResource(2131823570), stringResource(2131826252))
    )
    FormTextField(
        config,
        2131827097,
        null,
        onValueChange,
        { },
        { onValueChange("") },
        { }
    )
}

/**
 * Drop-down for the state, province or district. The options are read from a string array chosen
 * by the selected country code, and any other code gives an empty list. Selecting an item closes
 * the menu and sends the choice to onValueChange. The second lambda forwards its argument to
 * onValueChange without closing the menu. When isError is true, a message is drawn under the
 * dropdown.
 */
@Composable
fun StateField(
    value: String,
    onValueChange: (String) -> Unit,
    selectedCountryCode: String,
    isError: Boolean,
    label: String,
    isRequired: Boolean,
    context: Context
) {
    // State, province or district choices of the selected country
    val stateOptions = when (selectedCountryCode) {
        "AU" -> context.resources.getStringArray(2130903041)
        "CA" -> context.resources.getStringArray(2130903044)
        "HK" -> context.resources.getStringArray(2130903053)
        "IE" -> context.resources.getStringArray(2130903098)
        "MX" -> context.resources.getStringArray(2130903104)
        "US" -> context.resources.getStringArray(2130903110)
        else -> emptyArray<String>()
    }
    // Top padding matches the other fields, so the dropdown lines up in the form's rhythm.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
    ) {
        // Menu open state, local to this field. It resets when the field leaves composition, for
        // example on a switch to a country without a state row.
        val expanded = remember { mutableStateOf(false) }
        val title = formatLabel(stringResource(2131826145))
        // The label and required flag come from the template element; the visible title is a fixed
        // string resource.
        val requiredLabel = fieldLabel(label, isRequired)
        val description = accessibilityText(stringResource(2131826139), stringResource(2131826271))
        SelectionDropdown(
            stateOptions,
            2131826133,
            requiredLabel,
            title,
            value,
            expanded,
            { selected ->
                expanded.value = false
                // The chosen text is sent as is, so the state holds the display string from the
                // array.
                onValueChange(selected)
            },
            { onValueChange(it) },
            true,
            isError,
            0.dp,
            description,
            "",
            false,
            {}
        )
        // Both the dropdown's error flag and this message follow isError.
        if (isError) {
            StateErrorMessage()
        }
    }
}

/**
 * A fixed error message in the theme's error colour. visible is fixed to true, so whether it
 * appears is decided by the caller's check on isError.
 */
@Composable
fun StateErrorMessage() {
    val message = formatLabel(stringResource(2131826132))
    AnimatedVisibility(visible = true) {
        Text(
            text = message,
            color = MaterialTheme.colorScheme.error
        )
    }
}

/**
 * Draws one Image with a test-tag modifier, start and top padding, and a click handler that
 * invokes NavigationAction with the navigator and 0. Its content description is a string resource,
 * so screen readers announce it. The permission state, launchers and intent parameters are
 * accepted alongside the navigator.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ContactPickerButton(
    addressBookNavigator: NavHostController,
    contactsPermissionState: PermissionState,
    launchContactForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    intent: Intent,
    launchContactPermission: ManagedActivityResultLauncher<String, Boolean>
) {
    // The icon depends on the current theme. Tapping it opens the address book's contact list.
    val icon = if (isDarkTheme()) {
        painterResource(2131231226)
    } else {
        painterResource(2131231227)
    }
    Image(
        painter = icon,
        contentDescription = stringResource(2131820880),
        modifier = automationImageModifier(2131826252, stringResource(2131820881), Modifier)
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131166002)
            )
            .clickable { NavigationAction(addressBookNavigator, 0).invoke() }
    )
}

/**
 * The notice that the contacts can't be read without their permission: [onDismiss] hides it,
 * [onOpenSettings] opens the app's settings, where the permission is granted.
 */
@Composable
fun InfoBanner(onDismiss: () -> Unit, onOpenSettings: () -> Unit) {
    // Full-width column with the same padding dimension used across the form.
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165318))) {
        Text(text = stringResource(com.galberio.mobile.android.R.string.msg_read_contacts_permissions_error))
        // Arrangement.End puts both buttons at the trailing edge, with dismiss before
        // open-settings.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            androidx.compose.material3.TextButton(onClick = onDismiss) { Text(stringResource(com.galberio.mobile.android.R.string.cancel)) }
            androidx.compose.material3.TextButton(onClick = onOpenSettings) { Text(stringResource(com.galberio.mobile.android.R.string.GRANT_PERMISSION)) }
        }
    }
}
