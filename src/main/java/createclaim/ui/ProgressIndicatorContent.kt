/*
 * Shows a check icon with end padding only when visible is true, using the emphasized status tint
 * when emphasized is set; its null content description marks it as decorative for accessibility.
 */
package createclaim.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

@Composable
fun ProgressIndicatorContent(visible: Boolean, emphasized: Boolean) {
    if (visible) {
        val vector = Icons.Filled.Check
        val tint = if (emphasized) AppColors.StatusIconEmphasized else AppColors.StatusIcon
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier.padding(end = dimensionResource(2131165428)),
            tint = tint,
        )
    }
}
