/*
 * Shows the success summary as a top-start column. The column holds a ShipperDetailsSection, which
 * gets the title and message as subject and object plus three strings read from resources. In dark
 * theme only, a full-width divider is added below the section. The email label goes through
 * AutomationStrings.joinWithUnderscore to become the detail tag, and the body string becomes the
 * tag content.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import app.ui.ShipperDetailsSection
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import coil3.compose.k_2

internal class SummaryContent(
    private val title: String,
    private val message: String
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val detailText = stringResource(2131825227)
            // The section receives the joined form of the label, not the raw resource text.
            val tagExpList = AutomationStrings.joinWithUnderscore(
                stringResource(R.string.membership_easy_recover_success_display_email_label)
            )
            val bodyText = stringResource(R.string.membership_easy_recover_success_display_email_body2)

            ShipperDetailsSection(
                detailTag = tagExpList,
                detailSubject = title,
                detailObject = message,
                detailText = detailText,
                detailTagContent = bodyText,
            )
            // In light theme the column holds only the details section. The divider's thickness
            // reuses the tag-text padding dimension, and its modifier passes through k_2.c.
            if (DarkThemeChecker.isDarkTheme()) {
                HorizontalDivider(
                    modifier = k_2.c(Modifier.fillMaxWidth(1f)),
                    thickness = dimensionResource(R.dimen.liat_result_card_tagText_padding),
                    color = AppColors.divider
                )
            }
        }
    }
}
