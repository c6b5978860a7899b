package app.ui.delivery

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import theme.DarkThemeChecker

/** The line between two rows of a card's list (the delivery windows), inset as the rows' text. */
@Composable
fun ItemSeparator() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_xl)),
        thickness = dimensionResource(R.dimen.divider_thickness),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight
    )
}
