/*
 * Renders one fixed helper string resource as a small title coloured textAlternate when hasError
 * is set and textDefault otherwise. Unlike the other labels it ignores the theme.
 */
package createclaim.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors

class HelperTextContent(private val hasError: Boolean) {
    @Composable
    operator fun invoke() {
        val helperText = stringResource(2131825250)
        val typography = MaterialTheme.typography
        Text(
            text = helperText,
            style = typography.titleSmall.copy(
                color = if (hasError) AppColors.textAlternate else AppColors.textDefault
            )
        )
    }
}
