/*
 * Draws the claims expand vector as an icon without a content description. Its tint switches
 * between the dark and light icon colors according to DarkThemeChecker on each composition.
 */
package createclaim.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R as Res

object ThemedIconLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(Res.drawable.claims_expand_vector),
            contentDescription = null,
            tint = if (DarkThemeChecker.isDarkTheme()) {
                AppColors.iconTintDark
            } else {
                AppColors.iconTintLight
            }
        )
    }
}
