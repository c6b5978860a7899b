/*
 * Holds two composable contents for AnimatedVisibility scopes: a themed horizontal divider, and a
 * padded row sized by the icon info dimension.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.V0_2
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import resources.DimensionResources
import app.ui.theme2.AppColors
import createclaim.ui.applyPaddedRow

object VisibilityComposables {

    /**
     * The divider's thickness uses icon_info_size, the same dimension iconContent passes to
     * applyPaddedRow.
     */
    val dividerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        HorizontalDivider(
            modifier = V0_2.t(Modifier, DimensionResources.dimension(R.dimen.divider_padding)),
            thickness = DimensionResources.dimension(R.dimen.icon_info_size),
            color = AppColors.dividerColor
        )
    }

    val iconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        applyPaddedRow(R.dimen.icon_info_size, Modifier)
    }
}
