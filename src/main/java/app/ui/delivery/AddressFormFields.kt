/*
 * Builds a delivery address form from Compose text fields, each bound to one RequesterInfoField
 * that supplies its input state, focus requester, IME action and handlers. AddressForm stacks an
 * optional header, the address line field, a row holding either UsStateField or RegionField beside
 * CityField, and an optional PostalCodeField. Every field sends typing and the clear icon through
 * onValueEntered and reports focus through onFocusChanged, so the view model owns the text and
 * error state and the composables only read it. Fields that describe an error look up the
 * wrapper's errorId and fall back to a fixed string when it is null.
 */
package app.ui.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import app.address.model2.RequesterInfoField
import app.dropdown.getPhoneNumberLength as postalCodeMaxLength
import app.support.automationTag
import app.support.dpToSp
import app.support.joinWithUnderscore as joinTestTag
import app.support.joinWithUnderscore
import app.ui.TextField
import app.ui.theme2.AppColors
import theme.isDarkTheme as isThemeDark
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.core.model.TextFieldConfig

/**
 * Renders the state input used when the country is exactly "US": numeric password keyboard,
 * ImeAction.Next and a fixed maxLength of 10. Its label, test tags and automation tag are the same
 * as RegionField's; the two differ only in where maxLength comes from.
 */
@Composable
fun UsStateField(viewModel: RequesterInfoField) {
    val inputWrapper = viewModel.inputWrapper
    val cntDesc1 = stringResource(2131821783).joinWithUnderscore()
    // When the field has no error id, a fixed fallback string is used instead, so the error text
    // always receives a non-null value.
    val error =
        inputWrapper.errorId?.let {
            stringResource(it).joinWithUnderscore()
        } ?: stringResource(2131824817)

    // The end padding, which CityField does not have, keeps a gap between this field and the city
    // field placed to its right in AddressFields. The clear icon sends an empty string through the
    // same onValueEntered call as typing, so the view model sees a clear as an ordinary edit.
    TextField(
        TextFieldConfig(
            modifier =
                Modifier
                    .automationTag(stringResource(2131820783), stringResource(2131826272))
                    .focusRequester(viewModel.focusRequester)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(2131165318), end = dimensionResource(2131165318))
                    .onFocusChanged { viewModel.onFocusChanged(it.isFocused) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
            inputWrapper = viewModel.inputWrapper,
            onImeAction = viewModel.onImeAction,
            testTag = joinTestTag(stringResource(2131821785), stringResource(2131826252)),
            errorIconTestTag = joinTestTag(stringResource(2131824818), stringResource(2131826271)),
            onValueChange = { viewModel.onValueEntered(it) },
            onTrailingIconClicked = {},
            onClearIconClicked = { viewModel.onValueEntered("") },
            labelResId = 2131824810,
            maxLength = 10,
            cntDesc = cntDesc1,
            errorMessageContentDescription = error,
        )
    )
}

/**
 * Renders the city input with a four-character limit and Next as its IME action. Unlike the other
 * fields, it reads no errorId from the wrapper and passes neither errorIconTestTag nor
 * errorMessageContentDescription.
 */
@Composable
fun CityField(viewModel: RequesterInfoField) {
    val cntDesc1 = stringResource(2131821786).joinWithUnderscore()

    // No end padding here, because as the last child of the row it only takes the width left after
    // the state or region column.
    TextField(
        TextFieldConfig(
            modifier =
                Modifier
                    .automationTag(stringResource(2131824808), stringResource(2131826272))
                    .focusRequester(viewModel.focusRequester)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(2131165318))
                    .onFocusChanged { viewModel.onFocusChanged(it.isFocused) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
            inputWrapper = viewModel.inputWrapper,
            onImeAction = viewModel.onImeAction,
            testTag = joinTestTag(stringResource(2131821787), stringResource(2131826252)),
            onValueChange = { viewModel.onValueEntered(it) },
            onTrailingIconClicked = {},
            onClearIconClicked = { viewModel.onValueEntered("") },
            labelResId = 2131824801,
            maxLength = 4,
            cntDesc = cntDesc1,
        )
    )
}

/**
 * The same field as UsStateField except that maxLength comes from
 * postalCodeMaxLength(supportedCountry) instead of a fixed 10. AddressFields uses it for every
 * supportedCountry other than exactly "US".
 */
@Composable
fun RegionField(viewModel: RequesterInfoField, supportedCountry: String) {
    val inputWrapper = viewModel.inputWrapper
    val cntDesc1 = stringResource(2131821783).joinWithUnderscore()
    // A present errorId is passed through joinWithUnderscore, but the fallback string is used as
    // it is, so the two cases can differ in format.
    val error =
        inputWrapper.errorId?.let {
            stringResource(it).joinWithUnderscore()
        } ?: stringResource(2131824817)

    TextField(
        TextFieldConfig(
            modifier =
                Modifier
                    .automationTag(stringResource(2131820783), stringResource(2131826272))
                    .focusRequester(viewModel.focusRequester)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(2131165318), end = dimensionResource(2131165318))
                    .onFocusChanged { viewModel.onFocusChanged(it.isFocused) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
            inputWrapper = viewModel.inputWrapper,
            onImeAction = viewModel.onImeAction,
            // The allowed length depends on the selected country
            maxLength = postalCodeMaxLength(supportedCountry),
            testTag = joinTestTag(stringResource(2131821785), stringResource(2131826252)),
            errorIconTestTag = joinTestTag(stringResource(2131824818), stringResource(2131826271)),
            onValueChange = { viewModel.onValueEntered(it) },
            onTrailingIconClicked = {},
            onClearIconClicked = { viewModel.onValueEntered("") },
            labelResId = 2131824810,
            cntDesc = cntDesc1,
            errorMessageContentDescription = error,
        )
    )
}

/**
 * Renders the bottom field with an email keyboard, a 35-character limit and ImeAction.Done, so
 * pressing the IME action here ends the Next chain that the earlier fields continue. AddressForm
 * shows it only when showPhone is true.
 */
@Composable
fun PostalCodeField(viewModel: RequesterInfoField) {
    val automationId = "".joinWithUnderscore()
    val cntDesc1 = stringResource(2131821741).joinWithUnderscore()
    val inputWrapper = viewModel.inputWrapper
    // Here the fallback id is chosen before the lookup, so one stringResource call covers both
    // cases. Unlike the other fields, the result is not passed through joinWithUnderscore.
    val error = stringResource(inputWrapper.errorId ?: 2131825333)

    TextField(
        TextFieldConfig(
            modifier =
                k_2.b(Modifier)
                    .semantics { contentDescription = automationId }
                    .automationTag(stringResource(2131822720), stringResource(2131826272))
                    .focusRequester(viewModel.focusRequester)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(2131165318))
                    .onFocusChanged { viewModel.onFocusChanged(it.isFocused) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            inputWrapper = viewModel.inputWrapper,
            onImeAction = viewModel.onImeAction,
            testTag = joinTestTag(stringResource(2131821743), stringResource(2131826252)),
            errorIconTestTag = joinTestTag(stringResource(2131826877), stringResource(2131826271)),
            onValueChange = { viewModel.onValueEntered(it) },
            onTrailingIconClicked = {},
            onClearIconClicked = { viewModel.onValueEntered("") },
            labelResId = 2131825334,
            maxLength = 35,
            cntDesc = cntDesc1,
            errorMessageContentDescription = error,
        )
    )
}

/**
 * Composes the whole form in a fixed top-to-bottom order. The four RequesterInfoField parameters
 * are routed by position: requesterViewModel to the address line, contactViewModel to the state or
 * region field, topPadding to the city field and bottomPadding to PostalCodeField. So topPadding
 * and bottomPadding carry field view models, not spacing values.
 */
@Composable
fun AddressForm(
    requesterViewModel: RequesterInfoField,
    contactViewModel: RequesterInfoField,
    topPadding: RequesterInfoField,
    bottomPadding: RequesterInfoField,
    showHeader: Boolean = true,
    showPhone: Boolean = true,
    supportedCountry: String = "US"
) {
    if (showHeader) {
        HeaderText()
    }
    AddressLine1Field(requesterViewModel)
    // supportedCountry defaults to "US", so callers that omit it get UsStateField with its fixed
    // limit of 10.
    AddressFields(
        top = contactViewModel,
        bottom = topPadding,
        supportedCountry = supportedCountry
    )
    if (showPhone) PostalCodeField(bottomPadding)
}

/**
 * Draws the form title and marks it as an accessibility heading. Its content description is the
 * same string resource as the visible text, run through joinWithUnderscore. The color is picked
 * from isThemeDark on each composition. Font size and line height come from dimension resources
 * converted with dpToSp, replacing the titleMedium values.
 */
@Composable
private fun HeaderText() {
    val automationId = stringResource(2131825336).joinWithUnderscore()
    Text(
        modifier = Modifier
            .semantics { contentDescription = automationId }
            .semantics { heading() }
            .automationTag(stringResource(2131825335), stringResource(2131826254)),
        text = stringResource(2131825336),
        color = if (isThemeDark()) AppColors.HeaderDark else AppColors.HeaderLight,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131166007)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Renders the first address line: a text keyboard that capitalizes each word, ImeAction.Next and a
 * 30-character limit. When errorId is null its error description falls back to a fixed string that
 * is not passed through joinWithUnderscore.
 */
@Composable
fun AddressLine1Field(viewModel: RequesterInfoField) {
    val inputWrapper = viewModel.inputWrapper
    val cntDesc1 = stringResource(2131821754).joinWithUnderscore()
    val error =
        inputWrapper.errorId?.let {
            stringResource(it).joinWithUnderscore()
        } ?: stringResource(2131824217)

    TextField(
        TextFieldConfig(
            modifier =
                k_2.b(Modifier)
                    .automationTag(stringResource(2131823207), stringResource(2131826272))
                    .focusRequester(viewModel.focusRequester)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(2131165318))
                    .onFocusChanged { viewModel.onFocusChanged(it.isFocused) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            inputWrapper = viewModel.inputWrapper,
            onImeAction = viewModel.onImeAction,
            testTag = joinTestTag(stringResource(2131821755), stringResource(2131826252)),
            errorIconTestTag = joinTestTag(stringResource(2131825338), stringResource(2131826271)),
            onValueChange = { viewModel.onValueEntered(it) },
            onTrailingIconClicked = {},
            onClearIconClicked = { viewModel.onValueEntered("") },
            labelResId = 2131824218,
            maxLength = 30,
            cntDesc = cntDesc1,
            errorMessageContentDescription = error,
        )
    )
}

/**
 * Places the state or region field and the city field side by side in one row, with SpaceBetween
 * pushing them to opposite ends.
 */
@Composable
fun AddressFields(
    top: RequesterInfoField,
    bottom: RequesterInfoField,
    supportedCountry: String
) {
    Box {
        // The whole row is marked with lanvoTroMask, so both the state or region input and
        // the city input are covered by it.
        Row(
            modifier = Modifier
                .lanvoTroMask()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only this child uses alignBy(FirstBaseline), so CityField keeps the row's Top
            // alignment.
            Box(modifier = Modifier.alignBy(FirstBaseline)) {
                // The column takes 65% of the width offered to it. The row measures its unweighted
                // children in order, so CityField then fills what is left: in a 400 dp row that
                // gives 260 dp to the state or region field and up to 140 dp to the city field.
                Column(
                    modifier = Modifier.fillMaxWidth(.65f),
                ) {
                    // The match is exact and case-sensitive, so "us" or "USA" lead to RegionField
                    // and its country-based length.
                    if (supportedCountry == "US") {
                        UsStateField(viewModel = top)
                    } else {
                        RegionField(
                            viewModel = top,
                            supportedCountry = supportedCountry
                        )
                    }
                }
            }
            CityField(viewModel = bottom)
        }
    }
}
