/*
 * Draws one enrollment row: a selection indicator, then the description text, with a divider below
 * unless the row is last. The indicator is driven by the enrollment number and the view model. The
 * text colour follows the dark theme, and its size and line height come from dimension resources
 * converted to sp.
 */
package app.home

import accessibleModifier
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
import app.support.dpToSp
import app.ui.theme2.AppColors
import app.ui.viewmodel.SemanticsLambda
import theme.isDarkTheme
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import app.account3.HomeViewModel

@Composable
fun EnrollmentListItem(
    index: Int,
    enrollments: ArrayList<GetEnrollmentsResponse>,
    enrollment: GetEnrollmentsResponse,
    viewModel: HomeViewModel
) {
    // The number drives the selection indicator, and the description is the visible text.
    val number = enrollment.enrollmentNumber
    val description = enrollment.enrollmentDescription
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            renderSelectedIndicator(number, viewModel, AppColors.highlight, AppColors.onSurface)
            // Remembered per enrollment, so the semantics block is rebuilt only when a different
            // enrollment is passed in.
            val semanticsBlock = remember(enrollment) { SemanticsLambda(enrollment, 1) }
            Text(
                text = description,
                modifier = accessibleModifier(
                    2131826271,
                    Modifier.semantics(false, semanticsBlock),
                    stringResource(2131822821)
                ),
                color = if (isDarkTheme()) AppColors.onSurfaceDark else AppColors.onSurface,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
        }

        // For example, with 3 enrollments, indices 0 and 1 get a divider and index 2 does not;
        // index must be this item's position in enrollments.
        if (index < enrollments.size - 1) {
            renderDivider()
        }
    }
}
