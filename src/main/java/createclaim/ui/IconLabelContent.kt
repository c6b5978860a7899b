/*
 * Shows one drawable icon whose content description is a format string filled with count, tinted
 * light when active and with the inactive colour otherwise.
 */
package createclaim.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors

@Composable
fun IconLabelContent(count: Int, active: Boolean) {
    val res = 2131231558

    val stringRes = 2131821656
    Icon(
        painter = painterResource(res),
        contentDescription = stringResource(stringRes, count),
        tint = if (active) AppColors.LightContent else AppColors.InactiveIcon,
    )
}
