/*
 * Holds a composable lambda, run inside an AnimatedVisibility scope, that draws a horizontal
 * divider below top padding, with border-width thickness and a divider colour picked by the
 * dark-theme check.
 */
package app.account4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import theme.DarkThemeChecker

object DravoVexComposables {
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        HorizontalDivider(modifier = Modifier.padding(top = dimensionResource(R.dimen.space24)), dimensionResource(R.dimen.borderWidth), if (DarkThemeChecker.isDarkTheme()) { AppColors.dividerDark } else { AppColors.dividerLight })
    }
}
