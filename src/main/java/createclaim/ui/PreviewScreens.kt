/*
 * Holds composable lambdas for previews. Four lambdas each render a string resource in titleSmall
 * typography, using the on-dark text color under a dark theme. Two lambdas lay out a phone number
 * field above an extension field in a padded, scrollable column. Each lambda reads the theme and
 * resources while composing, so it must run inside composition; the object itself keeps no state.
 */
package createclaim.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors
import theme.isDarkTheme

@Suppress("LongMethod")
internal object PreviewScreens {

    /**
     * Uses the primary text color in the light theme, while the other three text lambdas use the
     * secondary color.
     */
    val hintTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(2131825484),
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (isDarkTheme()) {
                    AppColors.textOnDark
                } else {
                    AppColors.textPrimary
                },
            ),
        )
    }

    /**
     * Shares its string resource and both colors with captionTextContent, so the two render the
     * same text.
     */
    val supportTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(2131822848),
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (isDarkTheme()) {
                    AppColors.textOnDark
                } else {
                    AppColors.textSecondary
                },
            ),
        )
    }

    val captionTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(2131822848),
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (isDarkTheme()) {
                    AppColors.textOnDark
                } else {
                    AppColors.textSecondary
                },
            ),
        )
    }

    /**
     * Same styling as the support and caption text, with a different string resource.
     */
    val labelTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(2131821610),
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (isDarkTheme()) {
                    AppColors.textOnDark
                } else {
                    AppColors.textSecondary
                },
            ),
        )
    }

    /**
     * Fills the available space and scrolls vertically; the same dimension resource sets the
     * padding on all sides and the gap between the two fields.
     */
    val phoneFieldContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(2131165318)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Gets a fixed ten-digit sample string, null and four no-op lambdas, so its callbacks
            // do nothing in the preview.
            PhoneNumberField("5551234567", null, {}, {}, {}, {})
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
            // The extension field gets a four-digit sample, a no-op lambda and null.
            PhoneExtensionField("1234", {}, null)
        }
    }

    /**
     * Lays out the same two fields with the same sample values and arguments as phoneFieldContent.
     */
    val phoneFieldErrorContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(2131165318)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PhoneNumberField("5551234567", null, {}, {}, {}, {})
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
            PhoneExtensionField("1234", {}, null)
        }
    }
}
