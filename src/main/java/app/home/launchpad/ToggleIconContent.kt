package app.home.launchpad

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/**
 * Displays the visual content of the FMD map toggle button icon.
 *
 * This composable renders the caret icon and its description
 * based on whether the map is currently collapsed or expanded.
 */
@Composable
fun ToggleIconContent(isMapExpanded: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        // Both branches use the same tint; only the caret drawable and the show/hide description
        // change with the state.
        val (icon, description, tint) = if (isMapExpanded) {
            Triple(
                first = R.drawable.caret_up,
                second = stringResource(R.string.globalHpHideMap),
                third = MaterialTheme.colorScheme.onSurface
            )
        } else {
            Triple(
                first = R.drawable.caret_over_tracking_card_standard,
                second = stringResource(R.string.globalHpShowMap),
                third = MaterialTheme.colorScheme.onSurface
            )
        }
        // The description tells screen readers whether activating the button will hide or show the
        // map.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = description,
            modifier = Modifier.size(dimensionResource(id = R.dimen.margin_half)),
            tint = tint
        )
    }
}
