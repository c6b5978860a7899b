/*
 * Shows a tinted check icon only when visible is true and composes nothing otherwise, so the
 * caller can keep the same slot in both states.
 */
package createclaim.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

class ConditionalLabelContent(
    private val visible: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (visible) {
            val imageVector = Icons.Filled.Check
            // The content description comes from a string resource, giving screen readers a label
            // for the icon.
            val description = stringResource(R.string.status_icon_description)
            Icon(
                imageVector = imageVector,
                contentDescription = description,
                modifier = Modifier.size(dimensionResource(id = R.dimen.large_padding)),
                tint = if (DarkThemeChecker.isDarkTheme()) AppColors.darkThemeIconTint else AppColors.lightThemeIconTint,
            )
        }
    }
}
