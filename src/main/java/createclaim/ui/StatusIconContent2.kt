/*
 * Draws a fixed 24dp acceptance icon and picks one of two AppColors tints depending on
 * highlighted.
 */
package createclaim.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AutomationStrings
import app.ui.theme2.AppColors

class StatusIconContent2(
    private val highlighted: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val imageVector = A0.e_2.a()
        val description = stringResource(R.string.accessibility_acceptance_icon)
        Icon(
            imageVector = imageVector,
            contentDescription = AutomationStrings.joinWithUnderscore(description),
            modifier = Modifier.size(24.dp),
            tint = if (highlighted) AppColors.highlightedIconTint else AppColors.defaultIconTint,
        )
    }
}
