/*
 * Provides a spacer filled with the divider color for the current theme, light or dark, and sized
 * from the available width.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors

/**
 * fillMaxWidth(0.75f) followed by aspectRatio(1f) makes a square, so 200dp of available width
 * gives a 150dp square before V0_2.p adds its dimension resource.
 */
val spacerContentLambda: @Composable () -> Unit = {
    Spacer(
        modifier = V0_2.p(
            Modifier.fillMaxWidth(0.75f).aspectRatio(1f),
            dimensionResource(2131165959)
        ).background(
            color = if (isAppInDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
            shape = RectangleShape
        )
    )
}
