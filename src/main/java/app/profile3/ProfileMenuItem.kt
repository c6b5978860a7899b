/*
 * Wraps content in a themed Material3 Card with a border and elevation, and can make the whole
 * card clickable. The surface colour, elevation and border width come from resources. The border
 * colour switches between dark and light values. The label parameter is used as the card's test
 * tag, and hint becomes the click label for accessibility.
 */
package app.profile3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import resources.DimensionResources as DimenResources
import theme.DarkThemeChecker as AppAnonymousInfo
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R

@Composable
@JvmName("ProfileMenuItem")
fun ProfileMenuItem(
    modifier: Modifier,
    elevation: Dp = DimenResources.dimen(R.dimen.card_elevation),
    enabled: Boolean = true,
    label: String = "",
    hint: String = "",
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val cardElevation = CardDefaults.cardElevation(defaultElevation = elevation)
    val border = BorderStroke(
        width = DimenResources.dimen(R.dimen.card_border_width),
        color = if (AppAnonymousInfo.isDarkTheme()) AppColors.borderColorDark else AppColors.borderColorLight
    )
    // When enabled is false, no clickable modifier is added at all. The card then ignores taps,
    // and onClick and hint have no effect. The cards built by ActionButton and
    // NotificationPreferenceSection depend on this so that their inner controls handle the clicks.
    val clickModifier = if (enabled) {
        Modifier.clickable(enabled = true, onClickLabel = hint, onClick = { onClick() })
    } else {
        Modifier
    }
    // The caller's modifier comes first, then the click modifier, then testTag. So padding set by
    // the caller also lies outside the area that receives clicks. With the default label, the test
    // tag is the empty string.
    Card(
        modifier = modifier.then(clickModifier).testTag(label),
        shape = RoundedCornerShape(DimenResources.dimen(R.dimen.card_corner_radius)),
        colors = colors,
        elevation = cardElevation,
        border = border
    ) {
        content()
    }
}
