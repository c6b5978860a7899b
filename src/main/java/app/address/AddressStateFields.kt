package app.address

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavHostController
import address2.AddressData as AddressData2
import app.address2.AddressState
import app.address5.AddressTextFieldExtraParams
import app.countries.CountryMapper
import app.dropdown.AddressDropdownField
import app.support.AutomationStrings
import app.support.FieldKey
import app.support.ResourceUtils
import app.ui2.AddressTextField
import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList

/**
 * The address form drawn from an [AddressState] (the billing address screen, address.AddressSelectionScreen):
 * the rows of the selected country's template, each field handing its text to the state's
 * callbacks and showing the state's error. The fields, labels and messages are those of
 * [AddressForm]'s rows; the state's callbacks do what that form's view model does.
 */
@Composable
fun addressFields(
    address: AddressData2,
    addressState: AddressState,
    focusRequester: FocusRequester,
    navController: NavHostController,
    pickList: List<CountryPickList>,
    focusManager: FocusManager,
    navigateToPelleNor: () -> Unit,
    onUIBindCompleted: () -> Unit,
    isUIBound: MutableState<Boolean>,
    onExpand: () -> Unit,
) {
    val templateDetail = addressState.selectedTemplateDetail.collectAsState().value ?: return
    val rows = templateDetail.addressData.elementRows
    rows.forEachIndexed { index, row ->
        val element = row.elements.first()
        Row(modifier = Modifier.fillMaxWidth()) {
            when (element.id) {
                "FirstName" -> StateTextField(address.firstName, addressState.firstNameError, 2131823165, FieldKey.FIRST_NAME,
                    addressState, addressState.onFirstNameEntered, addressState.onFirstNameImeActionClick)
                "LastName" -> StateTextField(address.lastName, addressState.lastNameError, 2131823666, FieldKey.LAST_NAME,
                    addressState, addressState.onLastNameEntered, addressState.onLastNameImeActionClick)
                "StreetAddress1" -> StateTextField(address.streetAddress1, addressState.streetAddress1Error, 2131820931, FieldKey.STREETONE,
                    addressState, addressState.onStreetOneEntered, addressState.onStreetOneImeActionClick)
                "StreetAddress2" -> StateTextField(address.streetAddress2, null, 2131820933, FieldKey.STREETTWO,
                    addressState, addressState.onStreetTwoEntered, addressState.onStreetTwoImeActionClick)
                "StreetAddress3" -> StateTextField(address.streetAddress3, null, 2131820932, FieldKey.STREETTHREE,
                    addressState, addressState.onStreetThreeEntered, addressState.onStreetThreeImeActionClick)
                "City" -> StateTextField(address.city, if (element.isRequired) addressState.cityError else null,
                    getCityLabelResId(element.displayKey), FieldKey.FIELD_ADDRESS, addressState,
                    { addressState.onCityEntered(it, element.displayKey) }, addressState.onCityImeActionClick)
                "Province", "State", "District" -> StateDropdownField(address, addressState, pickList, element.displayKey, element.isRequired, onExpand)
                "PostalCode", "Zipcode" -> if (element.id == "Zipcode" || element.displayKey == "zip_code") {
                    StateTextField(address.zipCode, if (element.isRequired) addressState.zipCodeError else null, 2131827097,
                        FieldKey.ZIPCODE, addressState, addressState.onZipCodeEntered, {
                            addressState.onZipCodeImeActionClick()
                            focusManager.clearFocus()
                        }, element.maxValue, element.isKeyBoardNumberPad)
                } else {
                    StateTextField(address.postCode, if (element.isRequired) addressState.postalCodeError else null,
                        if (element.displayKey == "post_code") 2131824933 else 2131824941,
                        FieldKey.POSTALCODE, addressState, { addressState.onPostalCodeEntered(it, element.displayKey) }, {
                            addressState.onPostalImeActionClick()
                            focusManager.clearFocus()
                        }, element.maxValue, element.isKeyBoardNumberPad)
                }
                "OtherAddressInformation" -> StateTextField(address.otherAddressInfo, null, 2131824535, FieldKey.OTHERADDRESSINFO,
                    addressState, addressState.onOtherAddressInfoEntered, addressState.onOtherAddressInfoImeActionClick)
                else -> {}
            }
        }
        // As in AddressForm: the UI is reported bound once the last row is composed.
        if (index != 0 && index == rows.size - 1 && !isUIBound.value) {
            isUIBound.value = true
            onUIBindCompleted()
        }
    }
}

@Composable
private fun StateTextField(
    value: String,
    errorId: Int?,
    labelId: Int,
    key: FieldKey,
    addressState: AddressState,
    onValueChange: (String) -> Unit,
    onImeAction: () -> Unit,
    maxLength: Int = 35,
    numberPad: Boolean = false,
) {
    val label = stringResource(labelId)
    val params = AddressTextFieldExtraParams(
        value = value,
        errorMessageRes = errorId,
        maxLength = if (maxLength > 0) maxLength else 35,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = if (numberPad) KeyboardType.Number else KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        contentDescription = AutomationStrings.joinWithUnderscore(label),
        modifier = Modifier.fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .onFocusChanged { addressState.onTextFieldFocusChanged(key, it.isFocused) },
        fieldTag = label,
    )
    AddressTextField(params, labelId, null, onValueChange, {}, { onValueChange("") }, onImeAction)
}

@Composable
private fun StateDropdownField(
    address: AddressData2,
    addressState: AddressState,
    pickList: List<CountryPickList>,
    label: String,
    isRequired: Boolean,
    onExpand: () -> Unit,
) {
    val context = LocalContext.current
    val options = addressState.getStateOptionsForCountry(pickList, addressState.selectedCountryCode)
    val stateMap = HashMap<String, String>()
    options.forEach { stateMap[ResourceUtils.getStringResource(context, it.displayLabelKey)] = it.value }
    val selected = options.firstOrNull { it.value == address.state }?.displayLabelKey
    val expanded = remember { mutableStateOf(false) }
    val error = addressState.stateError
    Column(modifier = Modifier.padding(top = dimensionResource(2131165318))) {
        Box(modifier = Modifier) {
            AddressDropdownField(
                items = stateMap.keys.sorted().toTypedArray(),
                labelResId = 2131826133,
                label = getRegionLabel(label, isRequired),
                contentDescription = AutomationStrings.joinWithUnderscore(label),
                selectedItem = ResourceUtils.getStringResource(context, selected),
                expanded = expanded,
                onItemSelected = { title ->
                    addressState.onStateSelected(stateMap[title].orEmpty(), label)
                    expanded.value = false
                },
                onValueChange = { title ->
                    expanded.value = false
                    addressState.onStateSelected(stateMap[title].orEmpty(), label)
                },
                enabled = true,
                isError = isRequired && error != null,
                onExpand = { onExpand() },
            )
        }
        if (error != null) Text(text = stringResource(error))
    }
}

/**
 * The country of the address, chosen among [countrySet] (the countries the screen offers for its
 * kind of address), from the state's country list; a choice loads that country's template.
 */
@Composable
fun countryDropdown(
    addressState: AddressState,
    selectedCountryCode: String,
    countrySet: List<String>,
    onExpand: () -> Unit,
) {
    val context = LocalContext.current
    val list = addressState.countryList
        .filter { country -> countrySet.any { country.code == it } }
        .sortedBy { it.countryTitleKey }
    val selectedCountry = list.firstOrNull { it.code == selectedCountryCode } ?: list.firstOrNull()
    val expanded = remember { mutableStateOf(false) }
    val countryMap = CountryMapper.buildTitleMap(context, list)
    Box(modifier = Modifier.padding(top = dimensionResource(2131165435))) {
        AddressDropdownField(
            items = countryMap.keys.toTypedArray(),
            labelResId = 2131820925,
            contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131820925)),
            selectedItem = ResourceUtils.getStringResource(context, selectedCountry?.countryTitleKey),
            expanded = expanded,
            onItemSelected = { title ->
                expanded.value = false
                addressState.loadTemplateForCountry(countryMap[title], context)
            },
            onValueChange = { expanded.value = false },
            enabled = list.size > 1,
            isError = false,
            showTrailingIcon = list.size > 1,
            onExpand = { onExpand() },
        )
    }
}
