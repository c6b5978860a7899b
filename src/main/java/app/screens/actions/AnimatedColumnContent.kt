/*
 * Draws a divider, then the info label, notice message and action label, stacked top to bottom in
 * one column. Because it extends AnimatedVisibilityScope, it can only be called inside
 * AnimatedVisibility content.
 */
package app.screens.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors.Companion.darkDivider
import app.ui.theme2.AppColors.Companion.lightDivider
import com.galberio.mobile.android.R
import theme.isDarkTheme

@Composable
 fun AnimatedVisibilityScope.AnimatedColumnContent() {
    Column {
        HorizontalDivider(
            thickness = dimensionResource(R.dimen.spaceSize2Dp),
            color = if (!isDarkTheme()) lightDivider else darkDivider,
        )
        InfoIconLabel()
        NoticeMessage()
        ActionIconLabel()
    }
}
