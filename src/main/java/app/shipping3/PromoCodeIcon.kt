/*
 * Draws a tappable info icon for a promo code. A tap calls showPopup on the code string with the
 * given context. Its margins come from dimension resources, and its tint depends on whether the
 * dark theme is active.
 */
package app.shipping3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

@Composable
fun PromoCodeIcon(promoCode: String, context: Context) {
    val info = painterResource(id = R.drawable.ic_info_blue_24dp)
    val padding = Modifier.padding(
        start = dimensionResource(id = R.dimen.normal_margin),
        top = dimensionResource(id = R.dimen.small_margin)
    )
    // Padding is applied before clickable, so the margin around the icon is outside the tappable
    // area.
    Icon(
        painter = info,
        contentDescription = "",
        modifier = padding.clickable {
            // The popup is driven by the promo code string itself and does not use any state from
            // this composable.
            promoCode.showPopup(context)
        },
        tint = if (DarkThemeChecker.isDark()) AppColors.darkIconTint else AppColors.lightIconTint
    )
}
