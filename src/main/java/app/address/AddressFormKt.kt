/*
 * Builds an address entry form in Compose whose rows come from a template loaded by the view
 * model. AddressForm reads the view model's flows and state, starts the loads and routes focus
 * events, then hands the template to addressFields. addressFields turns each row into one field
 * composable by the id of the row's first element. Each field shows a value from AddressState and
 * an error from the view model, and sends edits, focus changes and done actions back to the view
 * model. The country dropdown, the error text and the account popup appear only after
 * addressFields has composed the last row and set the shared isUIBound flag.
 */
package app.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import address2.AddressData as AddressState
import app.address5.AddressTextFieldExtraParams
import app.analytics.AddressAnalytics
import app.analytics.ApiErrorTracker
import app.countries.CountryMapper
import app.dropdown.AddressDropdownField
import app.popup.AccountExistsPopup
import app.session.SessionHandler
import app.support.AddressType2
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.ResourceUtils
import app.support.dpToSp
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import app.ui2.AddressTextField
import app.ui2.ErrorMsgAddressText
import app.viewmodel.AddressFormViewModel
import coil3.compose.k_2 as ModifierExtensions
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.coroutines.launch

/**
 * Top-level form screen. AddressForm owns the focus requesters, the remembered flags and the
 * coroutine scope, and passes them down. The popup's visibility comes from the "show_popup" key in
 * the current back stack entry's saved state, so a value set there by another screen shows the
 * popup here.
 */
@Composable
fun AddressForm(
    navController: NavController,
    viewModel: AddressFormViewModel,
    countryCode: String,
    sessionHandler: SessionHandler,
    deliveryAddress: DeliveryAddress?,
    userDataPreference: MutableState<UserDataPreference>,
    isFrom: String,
    clearOnboardingOnLogout: () -> Unit,
    onUIBindCompleted: () -> Unit,
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // Null when there is no current back stack entry or saved state handle. Otherwise the
    // StateFlow starts at false until some code sets the key.
    val showPopupFlow = navController.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow("show_popup", false)
    // Without a flow, a local state that stays false is used instead, so the popup can then never
    // open.
    val showPopup = showPopupFlow?.collectAsState() ?: remember { mutableStateOf(false) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val firstNameFocusRequester = remember { FocusRequester() }
    val lastNameFocusRequester = remember { FocusRequester() }
    val streetAddressFocusRequester = remember { FocusRequester() }
    val addressFocusRequester = remember { FocusRequester() }
    val cityFocusRequester = remember { FocusRequester() }
    val postalCodeFocusRequester = remember { FocusRequester() }
    val zipCodeFocusRequester = remember { FocusRequester() }
    val stateFocusRequester = remember { FocusRequester() }
    val otherInformationFocusRequester = remember { FocusRequester() }
    // Recomposes the rows whenever the view model publishes a new template.
    val templateDetail = viewModel.templateDetails.collectAsState()
    // Keyed on the flow and the owner so that the lifecycle-bound wrapper is rebuilt only when
    // either one changes. flowWithLifecycle collects upstream only while the lifecycle is at least
    // STARTED, so events sent while the screen is stopped are not acted on at that moment.
    val events = remember(viewModel.events, lifecycleOwner) {
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // A plain read of the state's value during composition. A change to it recomposes this
    // function, but it does not restart the Unit-keyed effects below.
    val selectedCountryCode = viewModel.selectedCountryCode.value
    val addressState = viewModel.addressInput.collectAsState()
    // The two branches are exclusive for any one composition. If addressType is ADDRESS_PICKER on
    // the first composition, only loadPickedAddress runs. setDeliveryAddress launches only if a
    // later composition sees another type and its effect enters composition.
    if (addressState.value.addressType == AddressType2.ADDRESS_PICKER) {
        LaunchedEffect(Unit) {
            viewModel.loadPickedAddress()
        }
    }
    if (addressState.value.addressType != AddressType2.ADDRESS_PICKER) {
        LaunchedEffect(Unit) {
            viewModel.setDeliveryAddress(deliveryAddress)
        }
    }
    // Runs once when the form first enters composition, with the selected and passed country codes
    // current at that time.
    LaunchedEffect(Unit) {
        viewModel.loadAddressTemplate(selectedCountryCode, countryCode, context)
    }
    // Moves focus to the field named by each event of the view model
    LaunchedEffect(Unit) {
        // The keyboard is hidden before each focus move. Any name not matched below, for example
        // "StreetAddress2", clears focus instead of moving it.
        events.collect { field ->
            keyboardController?.hide()
            when (field) {
                "FirstName" -> firstNameFocusRequester.requestFocus()
                "LastName" -> lastNameFocusRequester.requestFocus()
                "StreetAddress1" -> streetAddressFocusRequester.requestFocus()
                "City" -> cityFocusRequester.requestFocus()
                "PostalCode" -> postalCodeFocusRequester.requestFocus()
                "Zipcode" -> zipCodeFocusRequester.requestFocus()
                else -> focusManager.clearFocus()
            }
        }
    }
    // The remembered lambda below is created only once, so it reads the NavController through this
    // updated state to use the latest one passed in.
    val navControllerState = rememberUpdatedState(navController)
    // userDataPreference is read when the lambda is invoked, not when it is created, so the lambda
    // always sees the current preference.
    val navigateToPelleNor = remember {
        { openPelleNor(navControllerState.value, userDataPreference.value) }
    }
    // Shared with addressFields, which sets it to true after composing the last template row.
    // Until then, nothing below the rows is composed.
    val isUIBound = remember { mutableStateOf(false) }
    // The same addressFocusRequester is handed to every row. All field composables attach whatever
    // requester they receive.
    addressFields(
        templateDetail.value,
        viewModel,
        addressFocusRequester,
        navController,
        addressState.value,
        focusManager,
        navigateToPelleNor,
        onUIBindCompleted,
        isUIBound,
        onExpand = {
            coroutineScope.launch { AddressAnalytics.trackDropdownExpanded(userDataPreference.value) }
        },
    )

    // With an empty template, addressFields never sets the flag, so the country dropdown, the
    // error text and the popup stay hidden.
    if (isUIBound.value) {
        // A one-element list, so CountryDropdown keeps only countries whose code equals the
        // selected one.
        val countryCodes = listOf(selectedCountryCode)
        CountryDropdown(
            viewModel,
            selectedCountryCode,
            countryCodes,
            onExpand = {
                coroutineScope.launch { AddressAnalytics.trackDropdownExpanded(userDataPreference.value) }
            },
        )
        // The error message is shown only for the entry points and locales accepted by
        // isSupportedSource.
        if (isSupportedSource(isFrom)) {
            ErrorMsgAddressText(viewModel)
        }

        // The three lambdas each clear the saved-state flag first, so the popup closes on the next
        // recomposition whichever one fires.
        if (showPopup.value) {
            AccountExistsPopup(
                {
                    // The flag is cleared before logout. It is written to the current back stack
                    // entry, which the later steps may change.
                    clearPopupFlag(navController)
                    sessionHandler.logout()
                    clearOnboardingOnLogout()
                },
                { clearPopupFlag(navController) },
                {
                    clearPopupFlag(navController)
                    // Clears the flag, then leaves this screen by popping the back stack.
                    navController.popBackStack()
                },
                userDataPreference.value,
            )
        }
    }
}

/**
 * City input. Its label key comes from the template element's displayKey, and getCityLabelResId
 * maps that key to a label resource. The error is shown only when the template marks the field
 * required.
 */
@Composable
fun CityField(
    cityFocusRequester: FocusRequester,
    viewModel: AddressFormViewModel,
    address: AddressState,
    label: String,
    isRequired: Boolean,
) {
    // The accessibility description is built from the template label key, not from a localized
    // string.
    val description = AutomationStrings.joinWithUnderscore(label)
    val contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821732))
    val helperText = AutomationStrings.joinWithUnderscore(stringResource(2131821475))
    val city = address.city
    // This runs during composition whenever the address has no city label. It sends an empty value
    // together with the label key, so it can overwrite a city the user has typed while the label
    // is still empty.
    if (address.cityLabel.isEmpty()) {
        viewModel.onCityChanged("", label)
    }
    // For an optional city, any error the view model holds is hidden by passing null.
    val error = if (isRequired) viewModel.cityError.value else null
    val params = AddressTextFieldExtraParams(
        value = city,
        errorMessageRes = error,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        contentDescription = contentDescription,
        helperText = helperText,
        modifier = ModifierExtensions.c(Modifier)
            .semantics { this.contentDescription = description }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131821477), stringResource(2131826272)))
            .focusRequester(cityFocusRequester)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { viewModel.onCityFocusChanged(it) },
        fieldTag = AutomationStrings.appendSuffix(stringResource(2131821733), stringResource(2131826242)),
        trailingIconTag = AutomationStrings.appendSuffix(stringResource(2131823533), stringResource(2131826271)),
        errorTag = AutomationStrings.appendSuffix(stringResource(2131823533), stringResource(2131826252)),
    )
    // The first lambda forwards typed text along with the label key. The one after the empty
    // lambda sends an empty string with the same key, and the done action is passed as the view
    // model's own property.
    AddressTextField(
        params,
        getCityLabelResId(label),
        null,
        { viewModel.onCityChanged(it, label) },
        {},
        { viewModel.onCityChanged("", label) },
        viewModel.onCityDone,
    )
}

/**
 * Country picker. It lists the view model's countries whose code is in countrySet, sorted by title
 * key, and sends the chosen country to the view model.
 */
@Composable
fun CountryDropdown(
    viewModel: AddressFormViewModel,
    selectedCountryCode: String,
    countrySet: List<String>,
    onExpand: () -> Unit,
) {
    val context = LocalContext.current
    // Sorting uses the raw title key, not the localized title, so the order follows the keys.
    val list = viewModel.countryList
        .filter { country -> countrySet.any { country.code == it } }
        .sortedBy { it.countryTitleKey }
    // If the selected code is not in the list, the first country is shown instead. An empty list
    // leaves selectedCountry null.
    var selectedCountry = list.firstOrNull { it.code == selectedCountryCode } ?: list.firstOrNull()

    val expanded = remember { mutableStateOf(false) }
    // As its use below shows, the map is keyed by the displayed title. A selected title is looked
    // up in it to find the country passed to onCountrySelected.
    val countryMap = CountryMapper.buildTitleMap(context, list)

    Box(
        modifier = ModifierExtensions.c(Modifier)
            .padding(top = dimensionResource(2131165435))
    ) {
        // Item order follows the map's key order, not the sorted list.
        val countryTitles = countryMap.keys.toTypedArray()
        val countryDescription = AutomationStrings.joinWithUnderscore(stringResource(2131820925))
        val selectedCountryTitle =
            ResourceUtils.getStringResource(context, selectedCountry?.countryTitleKey)
        // The picker can be opened only with two or more entries. With the single code passed from
        // AddressForm, that needs countryList to hold that code more than once.
        AddressDropdownField(
            items = countryTitles,
            labelResId = 2131820925,
            contentDescription = countryDescription,
            selectedItem = selectedCountryTitle,
            expanded = expanded,
            onItemSelected = { title ->
                expanded.value = false
                viewModel.onCountrySelected(countryMap[title], context)
            },
            onValueChange = { expanded.value = false },
            enabled = list.size > 1,
            isError = false,
            showTrailingIcon = list.size > 1,
            onExpand = { onExpand() },
        )
    }
}

/**
 * Turns each template row into one field composable. Each row must hold at least one element,
 * because first() throws on an empty list. Only the first element of a row is read, and any other
 * elements in it are ignored.
 */
@Composable
fun addressFields(
    templateDetail: TemplateDetail,
    viewModel: AddressFormViewModel,
    focusRequester: FocusRequester,
    navController: NavController,
    address: AddressState,
    focusManager: FocusManager,
    navigateToPelleNor: () -> Unit,
    onUIBindCompleted: () -> Unit,
    isUIBound: MutableState<Boolean>,
    onExpand: () -> Unit,
) {
    // Each row is wrapped in its own full-width Row, even when its id is unknown and the Row stays
    // empty.
    templateDetail.addressData.elementRows.forEachIndexed { index, row ->
        Row(modifier = ModifierExtensions.rowDefaults(Modifier.fillMaxWidth())) {
            // Ids are matched exactly and case-sensitively. Province, State and District all share
            // one state dropdown.
            when (row.elements.first().id) {
                "FirstName" -> FirstNameField(focusRequester, viewModel, address)
                "LastName" -> LastNameField(focusRequester, viewModel, address)
                "StreetAddress1" -> Column(modifier = Modifier) {
                    StreetAddress1Field(
                        focusRequester,
                        viewModel,
                        navController,
                        viewModel.selectedCountryCode.value,
                        address,
                    )
                    // Only when the view model's errorCode equals "1028A" is the tracking call
                    // made and the link shown under the first street line.
                    if (viewModel.errorCode == "1028A") {
                        // Keyed on Unit, so the error is tracked once each time this branch enters
                        // composition, not on every recomposition.
                        LaunchedEffect(Unit) {
                            ApiErrorTracker.track(
                                1028,
                                "Membership Details Are Already in Use - API Error with 1028A"
                            )
                        }
                        PelleNorLink(onClick = { navigateToPelleNor() })
                    }
                }
                "StreetAddress2" -> StreetAddress2Field(focusRequester, viewModel, address)
                "StreetAddress3" -> StreetAddress3Field(focusRequester, viewModel, address)
                "City" -> CityField(
                    focusRequester,
                    viewModel,
                    address,
                    row.elements.first().displayKey,
                    row.elements.first().isRequired,
                )
                "Province", "State", "District" -> StateDropdown(
                    viewModel,
                    row.elements.first().displayKey,
                    address,
                    row.elements.first().isRequired,
                    onExpand,
                )
                "PostalCode" -> {
                    // A "PostalCode" row whose displayKey is "zip_code" is shown as the zip field.
                    // Any other displayKey gets the postal code field with that key as its label.
                    if (row.elements.first().displayKey == "zip_code") {
                        ZipCodeField(
                            focusRequester,
                            viewModel,
                            row.elements.first().maxValue,
                            address,
                            row.elements.first().isRequired,
                            row.elements.first().isKeyBoardNumberPad,
                            focusManager,
                        )
                    } else {
                        PostalCodeField(
                            focusRequester,
                            viewModel,
                            row.elements.first().maxValue,
                            address,
                            row.elements.first().displayKey,
                            row.elements.first().isRequired,
                            row.elements.first().isKeyBoardNumberPad,
                            focusManager,
                        )
                    }
                }
                "Zipcode" -> ZipCodeField(
                    focusRequester,
                    viewModel,
                    row.elements.first().maxValue,
                    address,
                    row.elements.first().isRequired,
                    row.elements.first().isKeyBoardNumberPad,
                    focusManager,
                )
                "OtherAddressInformation" -> OtherAddressInformationField(focusRequester, viewModel, address)
                else -> {}
            }
            // Reports the UI as bound once the last row has been composed
            if (index == templateDetail.addressData.elementRows.size - 1) {
                // The code inside this if runs on every composition of the last row, so
                // onUIBindCompleted can be called more than once. The index test means that with 5
                // rows, it runs when index is 4.
                isUIBound.value = true
                onUIBindCompleted()
            }
        }
    }
}

/**
 * First name input. The view model's error is always passed, whatever the template's required flag
 * says.
 */
@Composable
fun FirstNameField(
    firstNameFocusRequester: FocusRequester,
    viewModel: AddressFormViewModel,
    address: AddressState,
) {
    // The semantics description is built from an empty string, so it does not depend on any label.
    val description = AutomationStrings.joinWithUnderscore("")
    val contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821753))
    val params = AddressTextFieldExtraParams(
        value = address.firstName,
        errorMessageRes = viewModel.firstNameError.value,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        contentDescription = contentDescription,
        modifier = ModifierExtensions.c(Modifier)
            .semantics { this.contentDescription = description }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131823155), stringResource(2131826272)))
            .focusRequester(firstNameFocusRequester)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { viewModel.onFirstNameFocusChanged(it) },
        fieldTag = AutomationStrings.appendSuffix(stringResource(2131821751), stringResource(2131826242)),
        trailingIconTag = AutomationStrings.appendSuffix(stringResource(2131823542), stringResource(2131826271)),
        errorTag = AutomationStrings.appendSuffix(stringResource(2131823542), stringResource(2131826252)),
    )
    // Typed text goes to onFirstNameChanged. The clear lambda sends an empty string, and the done
    // lambda calls onFirstNameDone.
    AddressTextField(
        params,
        2131823165,
        null,
        { viewModel.onFirstNameChanged(it) },
        {},
        { viewModel.onFirstNameChanged("") },
        { viewModel.onFirstNameDone() },
    )
}

/**
 * Last name input. It is wired the same way as FirstNameField but uses the last name value, error
 * and callbacks.
 */
@Composable
fun LastNameField(
    lastNameFocusRequester: FocusRequester,
    viewModel: AddressFormViewModel,
    address: AddressState,
) {
    val description = AutomationStrings.joinWithUnderscore("")
    val contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821761))
    val params = AddressTextFieldExtraParams(
        value = address.lastName,
        errorMessageRes = viewModel.lastNameError.value,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        contentDescription = contentDescription,
        modifier = ModifierExtensions.c(Modifier)
            .semantics { this.contentDescription = description }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131823667), stringResource(2131826272)))
            .focusRequester(lastNameFocusRequester)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { viewModel.onLastNameFocusChanged(it) },
        fieldTag = AutomationStrings.appendSuffix(stringResource(2131821763), stringResource(2131826242)),
        trailingIconTag = AutomationStrings.appendSuffix(stringResource(2131823543), stringResource(2131826271)),
        errorTag = AutomationStrings.appendSuffix(stringResource(2131823543), stringResource(2131826252)),
    )
    AddressTextField(
        params,
        2131823666,
        null,
        { viewModel.onLastNameChanged(it) },
        {},
        { viewModel.onLastNameChanged("") },
        { viewModel.onLastNameDone() },
    )
}

/**
 * Free-text field for extra address details. It has no error message, so it never shows a
 * validation error.
 */
@Composable
fun OtherAddressInformationField(
    focusRequester: FocusRequester,
    viewModel: AddressFormViewModel,
    address: AddressState,
) {
    val description = AutomationStrings.joinWithUnderscore("")
    val contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821778))
    val params = AddressTextFieldExtraParams(
        value = address.otherAddressInfo,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        contentDescription = contentDescription,
        modifier = ModifierExtensions.c(Modifier)
            .semantics { this.contentDescription = description }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131824536), stringResource(2131826272)))
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { viewModel.onOtherAddressInformationFocusChanged(it) },
        fieldTag = AutomationStrings.appendSuffix(stringResource(2131821779), stringResource(2131826242)),
        trailingIconTag = AutomationStrings.appendSuffix(stringResource(2131823551), stringResource(2131826271)),
        errorTag = AutomationStrings.appendSuffix(stringResource(2131823551), stringResource(2131826252)),
    )
    // The change and done handlers are the view model's function-typed properties, passed as they
    // are rather than wrapped in lambdas.
    AddressTextField(
        params,
        2131824535,
        null,
        viewModel.onOtherAddressInformationChanged,
        {},
        { viewModel.onOtherAddressInformationChanged("") },
        viewModel.onOtherAddressInformationDone,
    )
}

/**
 * Postal code input. Its length limit, keyboard type, required flag and label key all come from
 * the template element.
 */
@Composable
fun PostalCodeField(
    postalCodeFocusRequester: FocusRequester,
    viewModel: AddressFormViewModel,
    maxLength: Int,
    address: AddressState,
    label: String,
    isRequired: Boolean,
    isKeyBoardNumberPad: Boolean,
    focusManager: FocusManager,
) {
    val description = AutomationStrings.joinWithUnderscore(label)
    val contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821790))
    val helperText = AutomationStrings.joinWithUnderscore(stringResource(2131824934))
    val postalCode = address.postCode
    // Sends an empty value with the label key during composition while the address has no postal
    // code label, in the same way as CityField.
    if (address.postCodeLabel.isEmpty()) {
        viewModel.onPostalCodeChanged("", label)
    }
    // An optional field passes null, so no error shows even if the view model holds one.
    val error = if (isRequired) viewModel.postCodeError.value else null
    val params = AddressTextFieldExtraParams(
        value = postalCode,
        errorMessageRes = error,
        maxLength = maxLength,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (isKeyBoardNumberPad) KeyboardType.Number else KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        contentDescription = contentDescription,
        helperText = helperText,
        modifier = ModifierExtensions.c(Modifier)
            .semantics { this.contentDescription = description }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131824937), stringResource(2131826272)))
            .focusRequester(postalCodeFocusRequester)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { viewModel.onPostalCodeFocusChanged(it) },
        fieldTag = AutomationStrings.appendSuffix(stringResource(2131821791), stringResource(2131826242)),
        trailingIconTag = AutomationStrings.appendSuffix(stringResource(2131823557), stringResource(2131826271)),
        errorTag = AutomationStrings.appendSuffix(stringResource(2131823557), stringResource(2131826252)),
    )
    // Only the exact key "post_code" selects the first label resource. Any other key, such as
    // "postal_code", selects the second.
    val labelResId = if (label.equals("post_code")) 2131824933 else 2131824941
    AddressTextField(
        params,
        labelResId,
        null,
        { viewModel.onPostalCodeChanged(it, label) },
        {},
        { viewModel.onPostalCodeChanged("", label) },
        {
            // The view model is told first, and then focus is cleared, which ends editing because
            // Done is the last IME action on this field.
            viewModel.onPostalCodeDone()
            focusManager.clearFocus()
        },
    )
}

/**
 * Underlined link text shown under the first street line when the error code matches. The whole
 * text area is clickable, and it takes its color from the app's dark-theme check.
 */
@Composable
fun PelleNorLink(onClick: () -> Unit) {
    val description = AutomationStrings.joinWithUnderscore(stringResource(2131825681))
    // The minimum height uses the same dimension resource as the top padding, so the clickable
    // area is at least that tall.
    val linkModifier = ModifierExtensions.c(Modifier)
        .padding(top = dimensionResource(2131165318))
        .clickable { onClick() }
        .heightIn(min = dimensionResource(2131165318))
        .semantics { contentDescription = description }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131825681), stringResource(2131826255)))
    // The same string resource serves as the visible text, the semantics description and the base
    // of the test tag.
    Text(
        text = stringResource(2131825681),
        modifier = linkModifier,
        color = if (isAppInDarkTheme()) AppColors.linkColorDark else AppColors.linkColorLight,
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165277)),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = dpToSp(dimensionResource(2131165445)),
        ),
    )
}

/**
 * Region dropdown. Its options are the state pick list for the selected country, and it stores the
 * option value, not the title, in the view model.
 */
@Composable
fun StateDropdown(
    viewModel: AddressFormViewModel,
    label: String,
    address: AddressState,
    isRequired: Boolean,
    onExpand: () -> Unit,
) {
    val stateError = viewModel.stateError.value
    val description = AutomationStrings.joinWithUnderscore(label)
    val context = LocalContext.current
    val countryPickLists = viewModel.pickListList
    val selectedCountryCode = viewModel.selectedCountryCode.value
    // The field is drawn in error only when it is required and an error exists. The error text
    // below shows whenever any error exists.
    val isError = isRequired && stateError != null
    val options = viewModel.getStateOptions(countryPickLists, selectedCountryCode)
    val expanded = remember { mutableStateOf(false) }
    // Keys are localized titles. If two options resolve to the same title, the later option's
    // value overwrites the earlier one.
    val stateMap = HashMap<String, String?>()
    options?.forEach { option ->
        stateMap[ResourceUtils.getStringResource(context, option.displayLabelKey)] = option.value
    }
    // Finds the option whose value equals the stored state. If none matches, or there are no
    // options, the key is null.
    val selectedLabelKey = options?.firstOrNull { it.value == address.state }?.displayLabelKey
    val selectedState = ResourceUtils.getStringResource(context, selectedLabelKey)
    // Records the label key with an empty value during composition while the state label is empty,
    // which clears any chosen state until the label is set.
    if (address.stateLabel.isEmpty()) {
        viewModel.onStateChanged("", label)
    }
    Column(modifier = Modifier.padding(top = dimensionResource(2131165318))) {
        Box(modifier = Modifier) {
            // Titles are sorted as plain strings, so for example "Alberta" comes before "alberta"
            // and before accented initials.
            val stateTitles = stateMap.keys.sorted().toTypedArray()
            val regionLabel = getRegionLabel(label, isRequired)
            // Both callbacks close the menu and send the option's value. A title missing from the
            // map sends an empty string.
            AddressDropdownField(
                items = stateTitles,
                labelResId = 2131826133,
                label = regionLabel,
                contentDescription = description,
                selectedItem = selectedState,
                expanded = expanded,
                onItemSelected = { title ->
                    viewModel.onStateChanged(stateMap[title].orEmpty(), label)
                    expanded.value = false
                },
                onValueChange = { title ->
                    expanded.value = false
                    viewModel.onStateChanged(stateMap[title].orEmpty(), label)
                },
                enabled = true,
                isError = isError,
                onExpand = { onExpand() },
            )
        }
        // Slides the error text in or out as stateError switches between null and non-null.
        AnimatedVisibility(visible = stateError != null) {
            StateErrorText(viewModel)
        }
    }
}

/**
 * Shows the view model's current state error as text.
 */
@Composable
fun StateErrorText(viewModel: AddressFormViewModel) {
    val stateError = viewModel.stateError.value
    // When stateError is null, a fixed resource is used, so stringResource never receives a null
    // id.
    val errorText = stringResource(stateError ?: 2131826132)
    AnimatedVisibility(visible = true) {
        Text(text = errorText)
    }
}

/**
 * First street line. Once it holds any text, it becomes read-only, and clicking the field opens
 * the address search for the given country code instead.
 */
@Composable
fun StreetAddress1Field(
    focusRequester: FocusRequester,
    viewModel: AddressFormViewModel,
    navController: NavController,
    selectedCountryCode: String,
    address: AddressState,
) {
    val description = AutomationStrings.joinWithUnderscore("")
    val streetTag = AutomationStrings.appendSuffix(stringResource(2131826210), stringResource(2131826272))
    val contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821809))
    val fieldTag = AutomationStrings.appendSuffix(stringResource(2131821812), stringResource(2131826242))
    val helperText = AutomationStrings.joinWithUnderscore(stringResource(2131820877))
    val trailingIconTag = AutomationStrings.appendSuffix(stringResource(2131823562), stringResource(2131826271))
    val errorTag = AutomationStrings.appendSuffix(stringResource(2131823562), stringResource(2131826252))
    val streetAddress = address.streetAddress1
    // readOnly is true for any length above 0, so a single character already locks typing.
    val params = AddressTextFieldExtraParams(
        value = streetAddress,
        errorMessageRes = viewModel.streetError.value,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        contentDescription = contentDescription,
        helperText = helperText,
        readOnly = streetAddress.length > 0,
        modifier = ModifierExtensions.c(Modifier)
            .semantics { this.contentDescription = description }
            .testTag(streetTag)
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { viewModel.onStreetAddress1FocusChanged(it) }
            .clickable { openAddressSearch(navController, selectedCountryCode) },
        fieldTag = fieldTag,
        trailingIconTag = trailingIconTag,
        errorTag = errorTag,
    )
    // The edit and clear lambdas still go to onStreetAddress1Changed, so the value can also be
    // emptied through the clear action.
    AddressTextField(
        params,
        2131820931,
        null,
        { viewModel.onStreetAddress1Changed(it) },
        {},
        { viewModel.onStreetAddress1Changed("") },
        viewModel.onStreetAddress1Done,
    )
}

/**
 * Third street line. It has no error message and is wired to the view model's StreetAddress3
 * handlers.
 */
@Composable
fun StreetAddress3Field(
    streetThreeFocusRequester: FocusRequester,
    viewModel: AddressFormViewModel,
    address: AddressState,
) {
    val description = AutomationStrings.joinWithUnderscore("")
    val contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821814))
    val params = AddressTextFieldExtraParams(
        value = address.streetAddress3,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        contentDescription = contentDescription,
        modifier = ModifierExtensions.c(Modifier)
            .semantics { this.contentDescription = description }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131826212), stringResource(2131826272)))
            .focusRequester(streetThreeFocusRequester)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { viewModel.onStreetAddress3FocusChanged(it) },
        fieldTag = AutomationStrings.appendSuffix(stringResource(2131821815), stringResource(2131826242)),
        trailingIconTag = AutomationStrings.appendSuffix(stringResource(2131823563), stringResource(2131826271)),
        errorTag = AutomationStrings.appendSuffix(stringResource(2131823563), stringResource(2131826252)),
    )
    AddressTextField(
        params,
        2131820932,
        null,
        { viewModel.onStreetAddress3Changed(it) },
        {},
        { viewModel.onStreetAddress3Changed("") },
        { viewModel.onStreetAddress3Done() },
    )
}

/**
 * Second street line. It is built the same way as StreetAddress3Field but with its own value, tags
 * and handlers.
 */
@Composable
fun StreetAddress2Field(
    streetTwoFocusRequester: FocusRequester,
    viewModel: AddressFormViewModel,
    address: AddressState,
) {
    val description = AutomationStrings.joinWithUnderscore("")
    val contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821817))
    val params = AddressTextFieldExtraParams(
        value = address.streetAddress2,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        contentDescription = contentDescription,
        modifier = ModifierExtensions.c(Modifier)
            .semantics { this.contentDescription = description }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131826213), stringResource(2131826272)))
            .focusRequester(streetTwoFocusRequester)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { viewModel.onStreetAddress2FocusChanged(it) },
        fieldTag = AutomationStrings.appendSuffix(stringResource(2131821818), stringResource(2131826242)),
        trailingIconTag = AutomationStrings.appendSuffix(stringResource(2131823564), stringResource(2131826271)),
        errorTag = AutomationStrings.appendSuffix(stringResource(2131823564), stringResource(2131826252)),
    )
    AddressTextField(
        params,
        2131820933,
        null,
        { viewModel.onStreetAddress2Changed(it) },
        {},
        { viewModel.onStreetAddress2Changed("") },
        { viewModel.onStreetAddress2Done() },
    )
}

/**
 * Zip code input. Unlike PostalCodeField, it takes no label key, uses a fixed label resource and
 * never records a label with the view model.
 */
@Composable
fun ZipCodeField(
    zipCodeFocusRequester: FocusRequester,
    viewModel: AddressFormViewModel,
    maxLength: Int,
    address: AddressState,
    isRequired: Boolean,
    isKeyBoardNumberPad: Boolean,
    focusManager: FocusManager,
) {
    val description = AutomationStrings.joinWithUnderscore("")
    val contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821828))
    val helperText = AutomationStrings.joinWithUnderscore(stringResource(2131827096))
    val zipCode = address.zipCode
    // For an optional zip code, the view model's error is dropped and null is passed instead.
    val error = if (isRequired) viewModel.zipCodeError.value else null
    val params = AddressTextFieldExtraParams(
        value = zipCode,
        errorMessageRes = error,
        maxLength = maxLength,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (isKeyBoardNumberPad) KeyboardType.Number else KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        contentDescription = contentDescription,
        helperText = helperText,
        modifier = ModifierExtensions.c(Modifier)
            .semantics { this.contentDescription = description }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131827089), stringResource(2131826272)))
            .focusRequester(zipCodeFocusRequester)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { viewModel.onZipCodeFocusChanged(it) },
        fieldTag = AutomationStrings.appendSuffix(stringResource(2131821829), stringResource(2131826242)),
        trailingIconTag = AutomationStrings.appendSuffix(stringResource(2131823570), stringResource(2131826271)),
        errorTag = AutomationStrings.appendSuffix(stringResource(2131823570), stringResource(2131826252)),
    )
    AddressTextField(
        params,
        2131827097,
        null,
        viewModel.onZipCodeChanged,
        {},
        { viewModel.onZipCodeChanged("") },
        {
            // The view model is notified before focus is cleared, in the same order as in
            // PostalCodeField.
            viewModel.onZipCodeDone()
            focusManager.clearFocus()
        },
    )
}

/**
 * Writes false under "show_popup" in the current entry's saved state, which the StateFlow in
 * AddressForm picks up. It does nothing when there is no current entry.
 */
fun clearPopupFlag(navController: NavController) {
    navController.currentBackStackEntry?.savedStateHandle?.apply {
        set("show_popup", false)
    }
}

/**
 * Maps a city label key to a label resource id. The match is exact and case-sensitive, so
 * "District" has a branch but "district" falls to the default.
 */
@Composable
fun getCityLabelResId(label: String): Int {
    when (label) {
        "city_town_locality" -> return 2131821479
        "District" -> return 2131822527
        "villiage_town" -> return 2131826968
        "locality" -> return 2131823740
        "post_town" -> return 2131824939
    }
    // The result for any key not listed above, for example "town".
    return 2131821483
}

/**
 * Returns the localized region label for a key, with "*" added when the field is mandatory. For
 * example, "county" with true gives that string followed by "*".
 */
@Composable
fun getRegionLabel(label: String, isMandatory: Boolean): String {
    return when (label) {
        "county" -> {
            if (isMandatory) stringResource(2131825596) + "*" else stringResource(2131825596)
        }

        "province" -> {
            if (isMandatory) stringResource(2131825617) + "*" else stringResource(2131825617)
        }

        "district" -> {
            if (isMandatory) stringResource(2131825602) + "*" else stringResource(2131825602)
        }

        "locality" -> {
            if (isMandatory) stringResource(2131825606) + "*" else stringResource(2131825606)
        }

        "state_territory" -> {
            if (isMandatory) stringResource(2131825631) + "*" else stringResource(2131825631)
        }

        else -> {
            // Keys without a branch, including capitalized ones such as "Province", get the
            // default region string.
            if (isMandatory) stringResource(2131826131) + "*" else stringResource(2131826131)
        }
    }
}

// True for the listed entry points when the app runs in a US locale
fun isSupportedSource(isFrom: String): Boolean {
    // isFrom must equal one of these strings exactly. For example, "home" matches but "Home" does
    // not.
    if (listOf(
            "IS_FROM_WELOCOME",
            "home",
            "signUp",
            "FROM_PICKUP",
            "FROM_UPS_STORE_PASS",
            "userpreference",
            "from_onboarding_add_address",
            "TO_USER_ACCOUNT",
        ).contains(isFrom)
    ) {
        // Even a listed source returns false outside these two locales. For example, "signUp" with
        // "en_GB" gives false.
        val supportedLocales = setOf("en_US", "es_US")
        if (supportedLocales.contains(AppConfig.locale)) {
            return true
        }
    }
    return false
}
