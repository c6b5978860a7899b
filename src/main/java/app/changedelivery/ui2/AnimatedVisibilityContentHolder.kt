/*
 * Holds, in a singleton object, a composable content lambda for AnimatedVisibility. The lambda
 * draws a horizontal divider with standard spacing above and below it, and its colour follows the
 * dark-theme check.
 */
package app.changedelivery.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.R
import app.ui.theme2.AppColors
import theme.isDarkTheme as isDark

// AnimatedVisibility content lambda
object AnimatedVisibilityContentHolder {
  /**
   * Stored as a val on an object, so every caller passes the same lambda instance. The
   * AnimatedVisibilityScope receiver is required by the content type, but the body never uses it.
   */
  val composableLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    HorizontalDivider(
      modifier = Modifier.padding(
        top = dimensionResource(id = R.dimen.spaceStandard),
        bottom = dimensionResource(id = R.dimen.spaceStandard),
      ),
      thickness = dimensionResource(id = R.dimen.dividerThickness),
      color = if (isDark()) AppColors.divider else AppColors.dividerLight,
    )
  }
}
