/*
 * Renders the return-to-sender address card as a bordered Material 3 card whose column stacks a
 * title, a two-line address summary and, when requested, a tracking-number row. ShowAddressCard
 * passes the ReturnToSenderViewModel and its showTrackingNumber flag down, and that same flag also
 * decides which street field AddressSummary shows. Each text takes its light or dark color from
 * DarkThemeChecker during composition. Each text also gets a test tag built from string resources
 * and a semantics block that hands a description to E_2.i.
 */
package app.ui.delivery

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.address4.AddressParser
import app.changedelivery.ReturnToSenderViewModel
import app.support.AddressHelper
import app.support.AutomationStrings
import support.LocaleHelper
import app.support.AppConfig as LocaleSettings
import app.support.TextUnits as SpConverter
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import coil3.compose.k_2
import java.util.Locale
import o1.E_2
import androidx.compose.ui.text.font.FontWeight

// Composables for the return-to-sender address card.

@Composable
fun ShowAddressCard(
    viewModel: ReturnToSenderViewModel,
    showTrackingNumber: Boolean = false,
) {
    // Both branches use the same m2 width; only the border color follows the theme.
    val cardBorder: BorderStroke =
        when {
            !DarkThemeChecker.isDarkTheme() -> {
                BorderStroke(dimensionResource(R.dimen.m2), AppColors.cardBorderLight)
            }
            else -> {
                BorderStroke(dimensionResource(R.dimen.m2), AppColors.cardBorderDark)
            }
        }
    // Outer padding covers start, top and end only; no bottom padding is set on the card itself.
    Card(
        modifier =
            k_2.c(Modifier)
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.m10),
                    top = dimensionResource(R.dimen.m10),
                    end = dimensionResource(R.dimen.m10),
                ),
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
        border = cardBorder,
    ) {
        Column(
            modifier = Modifier,
        ) {
            ShowTrackingTitle()
            AddressSummary(viewModel, showTrackingNumber)
            // The same flag that switched AddressSummary to the street line also adds this row,
            // read from viewModel.inquiryNumber.
            if (showTrackingNumber) {
                TrackingNumberRow(viewModel.inquiryNumber)
            }
        }
    }
}

/**
 * Shows two lines: a capitalized street-or-city line and a postal code/country line taken from
 * viewModel.streetLine2, each with its own underscore-joined semantics description.
 */
@Composable
fun AddressSummary(
    viewModel: ReturnToSenderViewModel,
    useStreetLine2: Boolean,
) {
    // Street is used only when useStreetLine2 is true and street is not blank; otherwise city is
    // shown, so a blank street with the flag set falls back to city.
    val addressLine: String =
        if (useStreetLine2 && !viewModel.street.isBlank()) {
            viewModel.street
        } else {
            viewModel.city
        }
    val addressLineDescription = AutomationStrings.joinWithUnderscore(capitalizeFirst(addressLine))
    val postalCodeCountryData = viewModel.streetLine2
    // substringAfter with the whole string as the missing-delimiter default keeps the text after
    // the first comma, or the whole string if there is none; e.g. "A, 123 B" gives "123 B", and
    // "123 B" stays "123 B".
    val countryPostalCodeString =
        postalCodeCountryData.substringAfter(",", postalCodeCountryData).trim()
    // The tagged result is the accessibility description of the second line.
    val countryPostalCodeDescription = AutomationStrings.joinWithUnderscore(countryPostalCodeString)
    // parseAddress gets the raw streetLine2 and country; a null result makes the displayed line
    // fall back to the comma-split text.
    val addressDetails = AddressParser.parseAddress(viewModel.streetLine2, viewModel.country)
    // Only the displayed text switches to AddressHelper.formatAddress; the semantics description
    // above is always built from the comma-split text, so the two can differ when parsing
    // succeeds.
    val formattedCountryPostalCodeString =
        if (addressDetails == null) {
            postalCodeCountryData.substringAfter(",", postalCodeCountryData).trim()
        } else {
            AddressHelper.formatAddress(addressDetails, false, true, LocalContext.current)
        }

    Column(
        modifier =
            k_2
                .b(Modifier)
                .padding(
                    start = dimensionResource(R.dimen.m10),
                    end = dimensionResource(R.dimen.m10),
                    bottom = dimensionResource(R.dimen.m10),
                ),
    ) {
        Text(
            text = capitalizeFirst(addressLine),
            modifier =
                Modifier
                    .semantics { E_2.i(addressLineDescription, this) }
                    .testTag(
                        stringResource(R.string.automation_address_line) +
                            stringResource(R.string.automation_text_value),
                    ),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start),
        )
        Text(
            text = formattedCountryPostalCodeString,
            modifier =
                Modifier
                    .semantics { E_2.i(countryPostalCodeDescription, this) }
                    .testTag(
                        stringResource(R.string.automation_address_details) +
                            stringResource(R.string.automation_text_value),
                    ),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start),
        )
    }
}

/**
 * Title text with m10 padding on start, top and end and m7 at the bottom, its size and line height
 * taken from dp dimension resources converted to sp.
 */
@Composable
fun ShowTrackingTitle() {
    val line1 = stringResource(R.string.return_to_sender_hb4)
    val line1Description = AutomationStrings.joinWithUnderscore(line1)
    Text(
        text = line1,
        modifier =
            Modifier
                .padding(
                    dimensionResource(R.dimen.m10),
                    dimensionResource(R.dimen.m10),
                    dimensionResource(R.dimen.m10),
                    dimensionResource(R.dimen.m7),
                ).semantics { E_2.i(line1Description, this) }
                .testTag(
                    stringResource(R.string.automation_return_to_sender_title) +
                        stringResource(R.string.automation_text_title),
                ),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
        style =
            MaterialTheme.typography.titleMedium.copy(
                fontSize = SpConverter.fromDp(dimensionResource(R.dimen.tracking_title_text_size)),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = SpConverter.fromDp(dimensionResource(R.dimen.tracking_line_height)),
            ),
    )
}

/**
 * Shows a label string above the given tracking number, both inside one padded column.
 */
@Composable
fun TrackingNumberRow(
    trackingNumber: String,
) {
    val line2 = stringResource(R.string.rts_delivery_default_contact_email_text)
    val line2Description = AutomationStrings.joinWithUnderscore(line2)
    Column(
        modifier =
            Modifier
                .padding(
                    dimensionResource(R.dimen.m10),
                    dimensionResource(R.dimen.m10),
                    dimensionResource(R.dimen.m10),
                    dimensionResource(R.dimen.m7),
                ),
    ) {
        // The label's test tag starts with the label text itself rather than with an automation
        // string resource.
        Text(
            text = line2,
            modifier =
                Modifier
                    .semantics { E_2.i(line2Description, this) }
                    .testTag(line2 + stringResource(R.string.automation_text_title)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
            style =
                MaterialTheme.typography.titleMedium.copy(
                    fontSize = SpConverter.fromDp(dimensionResource(R.dimen.tracking_label_text_size)),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    lineHeight = SpConverter.fromDp(dimensionResource(R.dimen.tracking_line_height)),
                ),
        )
        // The tracking number goes to E_2.i as is, without joinWithUnderscore, and its test tag
        // reuses the automation_address_details pair used by AddressSummary's second line.
        Text(
            text = trackingNumber,
            modifier =
                Modifier
                    .semantics { E_2.i(trackingNumber, this) }
                    .testTag(
                        stringResource(R.string.automation_address_details) +
                            stringResource(R.string.automation_text_value),
                    ),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start),
        )
    }
}

/**
 * Lowercases the whole string with Locale.ROOT, then titlecases only the first character using the
 * app's current locale; e.g. "NEW YORK" becomes "New york", and an empty string is returned
 * unchanged.
 */
fun capitalizeFirst(data: String): String {
    val newData = data.lowercase(Locale.ROOT)
    return if (newData.isNotEmpty()) {
        val firstChar = newData[0]
        val capitalizedFirstChar =
            if (firstChar.isLowerCase()) {
                firstChar.titlecase(LocaleHelper.toLocale(LocaleSettings.current))
            } else {
                firstChar.toString()
            }
        capitalizedFirstChar + newData.substring(1)
    } else {
        newData
    }
}
