/*
 * Draws a profile icon for one config item with the small horizontal margin. The item's title test
 * tag is passed as the icon's second argument, or an empty string when that tag is null.
 */
package app.hub.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.home.model.ConfigItem
import app.profile3.ProfileIcon

@Composable
internal fun ConfigItemTitle(configItem: ConfigItem) {
    ProfileIcon(
        Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_small)),
        configItem.titleTestTag ?: ""
    )
}
