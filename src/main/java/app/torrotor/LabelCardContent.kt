/*
 * Lays out the label card body as one full-width vertical column with screen-margin padding on
 * both sides. It stacks a created-content section, a theme-coloured divider, then a details
 * section. Both section calls forward the same five arguments unchanged.
 */
package app.torrotor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

/**
 * Content of the label card
 */
@Composable
fun LabelCardContent(
    preference: UserDataPreference?,
    data: Any?,
    title: String?,
    subtitle: String?,
    contentBuilder: (route: String, type: SnackbarDuration?, message: String) -> Unit,
) {

    // Card Content layout
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.screen_margin),
                end = dimensionResource(id = R.dimen.screen_margin)
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Drawn first: the column stacks children in call order with Top arrangement, so this
        // section sits above the divider.
        labelCreatedContent(
            preference = preference,
            data = data,
            title = title,
            subtitle = subtitle,
            contentBuilder = contentBuilder
        )

        // Horizontal Rule
        HorizontalDivider(
            thickness = dimensionResource(id = R.dimen.line_thickness),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
        )

        // contentBuilder is passed through untouched, so a route or snackbar request from either
        // section reaches the same caller-supplied lambda.
        labelCreatedDetails(
            preference = preference,
            data = data,
            title = title,
            subtitle = subtitle,
            contentBuilder = contentBuilder
        )
    }
}
