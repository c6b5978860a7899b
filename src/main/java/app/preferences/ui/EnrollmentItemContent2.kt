/*
 * Draws one enrollment as a composable function object: a row holding the enrollment number and
 * its description, then a divider when more items follow. The enrollment supplies both texts, the
 * view model is handed on to the number label, and the item list is used only for its size.
 * Because the class is itself a @Composable () -> Unit, an instance can be passed wherever a
 * composable lambda is expected and draws through invoke.
 */
package app.preferences.ui

import app.support.withTestTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.sysator.PreferenceViewModel
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import enrollments.EnrollmentClickAction
import theme.DarkThemeChecker
import app.support.ColorHelper
import resources.DimensionResources
import resources.StringResources
import androidx.compose.ui.semantics.semantics

/**
 * Renders one enrollment entry: its number and description in a row,
 * followed by a divider unless it is the last item.
 */
class EnrollmentItemContent2(
    val index: Int,
    val items: java.util.ArrayList<*>,
    val enrollment: GetEnrollmentsResponse,
    val viewModel: PreferenceViewModel
) : @Composable () -> Unit {

    /**
     * Runs on every recomposition, so the enrollment texts and the theme check are read again each
     * time instead of being kept in the instance.
     */
    @Composable
    override fun invoke() {
        // Stacks the row above the optional divider, both aligned to the top start.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Centers the number label and the description on one vertical line, so a taller label
            // does not push the text to the top.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Enrollment number
                SelectedEnrollmentLabel(
                    enrollment.enrollmentNumber,
                    viewModel,
                    AppColors.numberColor,
                    AppColors.textColor
                )

                // Enrollment description, masked for session recording
                val description = enrollment.enrollmentDescription
                // lanvoTroMask hides the description from session capture. The click action
                // is remembered per enrollment, so recomposition keeps one instance until the
                // enrollment changes.
                Text(
                    text = description,
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkTextColor else AppColors.textColor,
                    fontSize = ColorHelper.toSp(DimensionResources.dimension(2131165276)),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                    lineHeight = ColorHelper.toSp(DimensionResources.dimension(2131165453)),
                    modifier = Modifier.lanvoTroMask().semantics(
                        false,
                        remember(enrollment) { EnrollmentClickAction(enrollment, 1) }
                    ).withTestTag(2131826271, StringResources.string(2131822821))
                )
            }

            // With three items, indices 0 and 1 get a divider and index 2 does not; with a single
            // item, or an index at or past the end, no divider is drawn.
            if (index < items.size - 1) {
                SectionDivider()
            }
        }
    }
}
