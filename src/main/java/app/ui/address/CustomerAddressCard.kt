/*
 * Builds a customer address card in Compose: a header resolved from a status string, then name,
 * street and city/state/zip lines, with an optional cancel action on the right. Every line wraps
 * its modifier in AutomationTags.withTag with a numeric id, the current composer and a string
 * resource, and sets a semantics description made by AutomationStrings.joinWithUnderscore.
 * CustomerAddressSection composes the others in a fixed top-to-bottom order.
 */
package app.ui.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.support.AutomationStrings
import app.support.TextUnitConverter
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import coil3.compose.k_2
import o1.E_2
import unnamed.AutomationTags

object CustomerAddressCard {

    @Composable
    fun SmallLabel(text: String) {
        // An empty string skips the Text entirely, so no tag, padding or blank row is left in the
        // column; Caption and DetailText use the same guard.
        if (text.isNotEmpty()) {
        // The semantics description is derived from the displayed text, unlike HeaderLabel, which
        // derives it from the address string resource.
        val description = AutomationStrings.joinWithUnderscore(text)
        // Small caption label (left aligned under the name)
        Text(
            text = text,
            modifier = AutomationTags.withTag(
                2131826271,
                currentComposer,
                stringResource(2131820897),
                k_2.b(Modifier).semantics(mergeDescendants = false) { E_2.i(description, this) }
            ).padding(end = dimensionResource(R.dimen.padding_semi_large)),
            style = MaterialTheme.typography.titleMedium,
            // color inherits from LocalContentColor
            )
        }
    }

    @Composable
    fun Caption(text: String) {
        // Caption differs from SmallLabel only in the string resource given to withTag; both use
        // titleMedium, end padding and no explicit color.
        if (text.isNotEmpty()) {
        val description = AutomationStrings.joinWithUnderscore(text)
        Text(
            text = text,
            modifier = AutomationTags.withTag(
                2131826271,
                currentComposer,
                stringResource(2131821476),
                k_2.b(Modifier).semantics(mergeDescendants = false) { E_2.i(description, this) }
            ).padding(end = dimensionResource(R.dimen.padding_semi_large)),
            // Color inherits from LocalContentColor
            style = MaterialTheme.typography.titleMedium
            )
        }
    }

    @Composable
    fun HeaderLabel(text: String?) {
        // There is no emptiness guard here, so the header is composed even when text is null or
        // empty, with a description that does not depend on text.
        val addressLabel = AutomationStrings.joinWithUnderscore(stringResource(R.string.address))
        // The raw header and the true flag go to StatusLabelResolver, so the displayed string can
        // differ from the header argument.
        val shipToSurfaceText = StatusLabelResolver.getStatusLabel(text, true)
        Text(
            text = shipToSurfaceText,
            modifier = AutomationTags.withTag(
                2131826254,
                currentComposer,
                stringResource(2131822410),
                k_2.c(Modifier).semantics(mergeDescendants = false) { E_2.i(addressLabel, this) }
            ),
            color = (if (DarkThemeChecker.isDarkTheme()) AppColors.darkThemeText else AppColors.lightThemeText),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = TextUnitConverter.dpToSp(dimensionResource(2131165980))
            )
        )
    }

    @Composable
    fun CustomerAddressSection(
        header: String?,
        customerName: String,
        addressLine: String,
        cityStateZipCode: String,
        showCancel: Boolean,
        onCancelClicked: () -> Unit,
    ) {
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets this column take all the width of the outer Row, since it is that
            // Row's only child.
            Column(modifier = Modifier.weight(1f)) {

                // Title
                HeaderLabel(header)

                Row(modifier = V0_2.e(Modifier, 1f), verticalAlignment = Alignment.CenterVertically) {
                    // This weighted column fills whatever the cancel action does not use, which
                    // keeps the action at the right edge; without the action it spans the whole
                    // row.
                    Column(modifier = Modifier.weight(1f)) {
                        // Name
                        DetailText(customerName)

                        // Address
                        SmallLabel(addressLine)

                        // City/State/Zip
                        Caption(cityStateZipCode)
                    }

                    // Cancel action, right of the details
                    if (showCancel) {
                        // The cancel text is read from resources, and the click reaches
                        // onCancelClicked through a wrapping lambda.
                        DialogHeader.showHeader(stringResource(R.string.cancel)) { onCancelClicked() }
                    }
                }
            }
        }
    }

    @Composable
    fun DetailText(text: String) {
        // DetailText is the only label with top padding, which separates the name from the header
        // above it; like HeaderLabel, it picks its color from the dark-theme check instead of
        // inheriting it.
        if (text.isNotEmpty()) {
        val description = AutomationStrings.joinWithUnderscore(text)
        // Names or details text (left aligned under the title)
        Text(
            text = text,
            modifier = AutomationTags.withTag(
                2131826271,
                currentComposer,
                stringResource(R.string.detail),
                k_2.b(Modifier).semantics(mergeDescendants = false) { E_2.i(description, this) }
            ).padding(
                    top = dimensionResource(R.dimen.padding_semi_large),
                    end = dimensionResource(R.dimen.padding_semi_large)
                ),
            color = (if (DarkThemeChecker.isDarkTheme()) AppColors.darkThemeText
                else AppColors.lightThemeText),
            style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
