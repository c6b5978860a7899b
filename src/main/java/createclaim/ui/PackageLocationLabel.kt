/*
 * Renders a package location's localized label in the medium title style. The color follows the
 * dark-theme check, and the font weight marks whether the location is selected.
 */
package createclaim.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import com.galberio.mobile.android.claims.createclaim.model.displayLabel
import theme.DarkThemeChecker

/** Displays a [PackageLocation] as localized text with a heavier weight when selected. */
@Composable
private fun PackageLocationLabel(
    location: PackageLocation,
    isSelected: Boolean,
) {
    // A selected location uses weight 700 and an unselected one uses Medium (500). Dark theme
    // takes the highlight color and light theme the text color.
    Text(
        text = stringResource(location.displayLabel),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.highlight else AppColors.text,
            fontWeight = if (isSelected) FontWeight.W700 else FontWeight.Medium,
        ),
    )
}
