/*
 * Composable row for one enrollment in a dropdown list. It shows a selected indicator, then the
 * enrollment description joined with the suffix in a theme-dependent color, with semantics and a
 * test tag attached. A divider follows unless this is the last item.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.account3.HomeViewModel
import app.support.AutomationStrings
import app.support.ColorHelper
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import unnamed.ComposeTestTags as ComposeTestTagUtil

@Composable
fun EnrollmentItemComposable(
    index: Int,
    items: ArrayList<*>,
    enrollment: GetEnrollmentsResponse,
    viewModel: HomeViewModel,
    suffix: String
) {
    Column(modifier = Modifier) {
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            EnrollmentDropdown.renderSelectedIndicator(
                enrollment.enrollmentNumber,
                viewModel,
                AppColors.darkModeText,
                AppColors.lightModeText
            )

            // A single space separates the description and suffix. EnrollmentSemanticsLambda
            // builds the same string for semantics, so the visible text and its semantics match.
            val text = enrollment.enrollmentDescription + " " + suffix
            // Chooses between the same two colors passed to the indicator above, based on the
            // current theme.
            val textColor = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeText else AppColors.lightModeText

            Text(
                text = text,
                color = textColor,
                fontSize = ColorHelper.withAlpha(dimensionResource(2131165276)),
                fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                lineHeight = ColorHelper.withAlpha(dimensionResource(2131165453)),
                modifier = ComposeTestTagUtil.withTestTag(
                    2131826271,
                    Modifier.semantics(
                        mergeDescendants = false,
                        properties = remember(enrollment, suffix) {
                            // remember is keyed on enrollment and suffix, so the same lambda is
                            // reused across recompositions until either of them changes.
                            EnrollmentSemanticsLambda(enrollment, suffix)
                        }
                    ),
                    AutomationStrings.joinWithUnderscore(
                        stringResource(2131822821),
                        stringResource(2131822314)
                    )
                )
            )
        }
        // For three items, indices 0 and 1 draw a divider and index 2, the last, does not.
        if (index < items.size - 1) {
            EnrollmentDropdown.renderDivider()
        }
    }
}
