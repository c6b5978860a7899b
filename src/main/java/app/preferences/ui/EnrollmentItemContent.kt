/*
 * Renders one enrollment row of a lazy list as a clickable card. The row picks its enrollment by
 * index and compares its number with the one in the view model's user data to decide whether it is
 * enabled. It builds theme-dependent colors and border, then hands the card contents to
 * EnrollmentCardBody and clicks to EnrollmentCardClick, both of which share emailUpdateFlag. A
 * fixed-height spacer follows every card.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.settings.NotificationListState
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import app.ui.modifiers.ResourceModifier
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

class EnrollmentItemContent(val enrollments: List<GetEnrollmentsResponse>, val viewModel: NotificationListState, val selectedEnrollment: String, val navController: NavHostController, val emailUpdateFlag: MutableState<Boolean>, val context: Context) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        // index must lie within the bounds of enrollments; an out-of-range index throws.
        val enrollmentDetails = enrollments[index]
        // Only the enrollment whose number equals the current user's enrollment number is enabled;
        // every other row passes false to the body.
        val isEnabled = enrollmentDetails.enrollmentNumber == viewModel.userData.value.enrollmentNumber
        val buttonColors = androidx.compose.material3.RadioButtonDefaults.colors(AppColors.selectedColor, Color.Gray, Color.LightGray, Color.LightGray)
        val colorScheme = androidx.compose.material3.Z0_2.a_5.current as androidx.compose.material3.ColorScheme
        val cardColors = CardDefaults.cardColors(containerColor = colorScheme.surface)
        // Get border color based on theme
        val border = if (!DarkThemeChecker.isDarkTheme()) {
            androidx.compose.foundation.BorderStroke(dimensionResource(2131166000), AppColors.surfaceLight)
        } else {
            androidx.compose.foundation.BorderStroke(dimensionResource(2131166000), AppColors.surfaceDark)
        }
        // Remembered per selectedEnrollment, so the semantics block is rebuilt only when the
        // selection changes.
        val semanticsProperties = remember(selectedEnrollment) { EnrollmentSemantics(selectedEnrollment) }
        val modifier = ResourceModifier.build(
            2131826243,
            -313581854,
            currentComposer,
            Modifier.semantics(mergeDescendants = false, properties = semanticsProperties),
            stringResource(2131824034)
        )
        // Keyed on viewModel, the enrollment and navController. emailUpdateFlag is not a key, so
        // passing in a different flag instance alone does not rebuild the handler.
        val onClick = remember(viewModel, enrollmentDetails, navController) {
            EnrollmentCardClick(emailUpdateFlag, viewModel, navController, enrollmentDetails)
        }
        Card(
            onClick = onClick,
            modifier = modifier,
            colors = cardColors,
            border = border
        ) {
            EnrollmentCardBody(viewModel, index, context, isEnabled, enrollmentDetails, navController, buttonColors, emailUpdateFlag)
        }
        Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
    }

}
