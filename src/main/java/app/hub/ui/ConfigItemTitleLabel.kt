/*
 * Holds one ConfigItem and draws the same horizontally padded ProfileIcon used as each row's
 * action in AppHubContent, tagged with the item's titleTestTag or an empty tag when that is null.
 */
package app.hub.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.tracking.home.model.ConfigItem
import app.profile3.ProfileIcon

class ConfigItemTitleLabel(val configItem: ConfigItem) {
    @Composable
    fun Content() {
        ProfileIcon(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.appSpacingSix)),
            iconTestTag = configItem.titleTestTag ?: "",
        )
    }
}
