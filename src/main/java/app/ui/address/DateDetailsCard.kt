/*
 * Renders a card telling the user when they are scheduled. showDateDetails parses the date string,
 * derives the weekday name, and lays out a heading, a subheading with the weekday and address
 * type, a caption with the time window, and a dismiss button. The three text helpers share one
 * pattern: a test tag built from the shown text, an accessibility description through describe,
 * and a titleMedium style resized from dimension resources and coloured by dark mode.
 */
package app.ui.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.dpToSp
import app.support.toAutomationTag
import app.ui.text.TextView
import app.ui.text.describe
import theme.isDarkTheme as isDarkMode
import app.ui.theme2.AppColors
import coil3.compose.k_2
import java.text.SimpleDateFormat
import java.util.Calendar

@Composable
fun showDateDetails(addressType: String, dateValidation: String, addressStatus: String, onCancelClicked: () -> Unit) {
    // Both formatters use the locale from AppConfig.language, so dateValidation must follow
    // MM/dd/yyyy and the weekday name comes out in that language.
    val formatToDay = SimpleDateFormat("MM/dd/yyyy", LocaleConfig.localeFor(AppConfig.language))
    val date = formatToDay.parse(dateValidation)
    val calendar = Calendar.getInstance()
    calendar.time = date!!

    // The EEEE pattern gives the full weekday name, such as Monday in an English locale.
    val checkDay = SimpleDateFormat("EEEE", LocaleConfig.localeFor(AppConfig.language)).format(calendar.time)

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1 gives the text column all the width the button leaves, keeping the
            // button at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                showHeading(stringResource(id = R.string.you_are_scheduled))
                showSubheading("$checkDay, $addressType")
                // Drops the "between " prefix from the time window text
                val result = addressStatus.replace("between ", "")
                // Every occurrence is removed, not just a leading one, so "between 9 and 11" shows
                // as "9 and 11".
                showCaption(result)
            }
            // Tapping the button only forwards to onCancelClicked; the card holds no state of its
            // own.
            showButton(stringResource(id = R.string.got_it), { onCancelClicked() })
        }
    }
}

@Composable
fun showHeading(title: String) {
    // The test tag is derived from the shown text, so it changes whenever the title does.
    val tag = toAutomationTag(title)
    TextView {
        text = title
        val modifier = k_2.c(Modifier)
            .padding(bottom = dimensionResource(R.dimen.heading_bottom_padding))
            .semantics { testTag = tag }
        describe(R.string.heading_description, stringResource(R.string.heading_label), modifier)
        // Text colour is chosen on each composition from the current dark mode setting.
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.heading_text_size)),
            lineHeight = dpToSp(dimensionResource(R.dimen.heading_line_height)),
            color = if (isDarkMode()) AppColors.darkModeText else AppColors.lightModeText
        )
    }
}

/**
 * Unlike showHeading, this uses body size dimensions, no bottom padding and W500 weight.
 */
@Composable
fun showSubheading(principle: String) {
    val tag = toAutomationTag(principle)
    TextView {
        text = principle
        val modifier = k_2.b(Modifier)
            .semantics { testTag = tag }
        describe(R.string.body_description, stringResource(R.string.schedule_details_label), modifier)
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.body_text_size)),
            lineHeight = dpToSp(dimensionResource(R.dimen.body_line_height)),
            fontWeight = FontWeight.W500,
            color = if (isDarkMode()) AppColors.darkModeText else AppColors.lightModeText
        )
    }
}

/**
 * Styled exactly like showSubheading; only where it is called gives it a different role.
 */
@Composable
fun showCaption(title: String) {
    val tag = toAutomationTag(title)
    TextView {
        text = title
        val modifier = k_2.b(Modifier)
            .semantics { testTag = tag }
        describe(R.string.body_description, stringResource(R.string.schedule_details_label), modifier)
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.body_text_size)),
            lineHeight = dpToSp(dimensionResource(R.dimen.body_line_height)),
            fontWeight = FontWeight.W500,
            color = if (isDarkMode()) AppColors.darkModeText else AppColors.lightModeText
        )
    }
}
