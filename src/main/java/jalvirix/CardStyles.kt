package jalvirix

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import theme.isDarkTheme

/** The borders of the alternate delivery location cards. */
object CardStyles {
    /** An erroneous card's border is red, a selected one's twice as wide; others follow the theme. */
    @Composable
    fun cardBorder(isSelected: Boolean, isError: Boolean): BorderStroke {
        val width = dimensionResource(R.dimen.card_border_width)
        val color = when {
            isError -> if (isDarkTheme()) AppColors.errorDark else AppColors.error
            isDarkTheme() -> AppColors.cardBorderDark
            else -> AppColors.cardBorderLight
        }
        return BorderStroke(if (isSelected) width * 2 else width, color)
    }
}
