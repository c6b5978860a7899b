package createclaim

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import com.galberio.mobile.android.claims.R
import com.galberio.mobile.android.claims.createclaim.model.ContactAddress
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import app.profile3.ProfileMenuItem
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.TextField
import app.ui.theme2.AppColors

/**
 * Composable: Displays a summary card of the given address.
 * Includes contact name, address line and city, state and postal code, and phone,
 * with an edit link that invokes [onEditClick].
 */
@Composable
fun AddressSummary(
    address: ContactAddress,
    highlight: Boolean,
    onEditClick: () -> Unit,
) {
    // Highlighting switches both the name and edit-link colour and the detail colour, so the
    // selected address stands out from the others.
    val primaryColor: Color = if (highlight) AppColors.primaryText else AppColors.secondaryText
    val secondaryColor: Color = if (highlight) AppColors.accent else AppColors.muted

    // The whole card is not clickable; only the edit text below reacts to taps, through
    // onEditClick.
    ProfileMenuItem(
        modifier = Modifier.fillMaxWidth(),
        clickEnabled = false,
        onClick = {}
    ) {
        // SpaceBetween with a weighted details column keeps the edit link pinned to the right edge
        // while long address text wraps in the remaining width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.res_margin_default)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Address Details Column
            Column(modifier = Modifier.weight(1f)) {
                // Contact Name Row (Conditional)
                if (!address.contactName.isNullOrBlank()) {
                    Text(
                        text = address.contactName,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.res_margin_mini)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = primaryColor,
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                            fontWeight = FontWeight.W700,
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_default))
                        )
                    )
                }

                // Address Line 1 & City
                val fullAddress = buildString {
                    append(address.addressLine1)
                    // Blank or null city is skipped, so no dangling ", " is appended after address
                    // line 1.
                    if (!address.city.isNullOrBlank()) {
                        // The separator is added only when address line 1 put text in the builder
                        // first; with an empty line 1 and city "Austin" the result is just
                        // "Austin", not ", Austin".
                        if (isNotEmpty()) append(", ")
                        append(address.city)
                    }
                }
                // Checked separately from the built string, so an address with only blank fields
                // shows no empty row even when fullAddress holds whitespace.
                if (address.addressLine1.isNotBlank() || address.city.isNotBlank()) {
                    Text(
                        text = fullAddress,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.res_margin_mini)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = secondaryColor,
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_default))
                        )
                    )
                }

                // Address Line State & Zipcode
                if (!address.state.isNullOrBlank() || !address.postalCode.isNullOrBlank()) {
                    // Blank parts are dropped before joining, so state "GA" with postal code
                    // "30301" gives "GA 30301", and a lone postal code gives "30301" with no
                    // leading space.
                    val stateZipAddress = listOfNotNull(
                        address.state.takeIf { !it.isNullOrBlank() },
                        address.postalCode.takeIf { !it.isNullOrBlank() }
                    ).joinToString(" ")
                    Text(
                        text = stateZipAddress,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.res_margin_mini)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = secondaryColor,
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_default))
                        )
                    )
                }

                // Phone Number Row (Conditional)
                if (!address.phoneNumber.isNullOrBlank()) {
                    // The dialling code comes from the configured country whose code equals the
                    // address country; an unknown or null country code falls back to the default
                    // phone code instead of failing.
                    val countryCode = AppConfig.countries.firstOrNull { it.code == address.countryCode }
                        ?.phoneCountryCode
                        ?: AppConfig.defaultPhoneCode
                    // The number is shown as entered, prefixed with "+" and the dialling code,
                    // e.g. code 1 and "5551234567" gives "+1 5551234567".
                    val formattedPhone = "+$countryCode ${address.phoneNumber}"
                    Text(
                        text = formattedPhone,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.res_margin_mini)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = secondaryColor,
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_default))
                        )
                    )
                }
            }

            // Edit link on the right
            Text(
                text = stringResource(R.string.command_edit),
                modifier = Modifier.clickable(role = Role.Button, onClick = onEditClick),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = primaryColor,
                    fontSize = dpToSp(dimensionResource(R.dimen.text_size_default)),
                    fontWeight = FontWeight.W600,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = dpToSp(dimensionResource(R.dimen.line_height_large))
                )
            )
        }
    }
}

/**
 * Composable: Address text input field with error handling, focus, and icons.
 */
@SuppressLint("ModifierParameter")
@Composable
fun AddressInputField(
    value: String,
    errorMessageId: Int?,
    onValueChange: (String) -> Unit,
    onClearClicked: () -> Unit,
    onTrailingIconClick: () -> Unit,
    onClearIconClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    val showHidepwdIconTestTagForTextField = AutomationStrings.joinWithUnderscore(stringResource(R.string.address_input))
    val cntDescForTextField = AutomationStrings.appendSuffix(
        stringResource(R.string.address_input_field),
        stringResource(R.string.text_field_tag_suffix)
    )
    val errorTestTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.address_error))
    val errorIconContentDescription = AutomationStrings.appendSuffix(
        stringResource(R.string.address_error_icon),
        stringResource(R.string.icon_tag_suffix)
    )

    // Local copy of the text, updated both from typing and from a changed value argument.
    var mainTextValue by remember { mutableStateOf(value) }
    // Keep the local text in sync when the caller supplies a new value
    LaunchedEffect(value) {
        mainTextValue = value
    }
    // Rebuilt on every recomposition from the caller's value and error id, so the field displays
    // what the caller holds, not mainTextValue.
    val textFieldStateFlow = InputWrapper(value, errorMessageId)

    Column(modifier = modifier.fillMaxWidth()) {
        val iconTestTag = AutomationStrings.appendSuffix(
            stringResource(R.string.trailing_icon),
            stringResource(R.string.button_tag_suffix)
        )
        val iconContentDescription = AutomationStrings.appendSuffix(
            stringResource(R.string.trailing_icon),
            stringResource(R.string.icon_tag_suffix)
        )
        TextField(
            config = TextFieldConfig(
                modifier = modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) onClearClicked() else onTrailingIconClick()
                    }
                    .semantics(mergeDescendants = false) {
                        // The content description and the test tag are set from the two automation
                        // strings built above; tests locating this field depend on both.
                        contentDescription = showHidepwdIconTestTagForTextField
                    }
                    .testTag(cntDescForTextField),
                inputWrapper = textFieldStateFlow,
                labelResId = R.string.label_address,
                placeholderResId = null,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                visualTransformation = null,
                onValueChange = {
                    onValueChange(it)
                    mainTextValue = it
                },
                onTrailingIconClicked = {},
                onClearIconClicked = {
                    onClearIconClicked()
                    onValueChange("")
                },
                maxLength = 50,
                onKeyboardAction = {},
                errorTestTag = errorTestTag,
                errorIconContentDescription = errorIconContentDescription,
                showHidepwdIconTestTag = iconTestTag,
                cntDesc = iconContentDescription,
                errorStartPadding = dimensionResource(R.dimen.error_start_padding),
                maxLines = 1,
            ),
        )
    }
}
