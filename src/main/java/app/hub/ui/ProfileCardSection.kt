/*
 * Lays out the hub's profile card: a column holding one menu item with the normal top margin,
 * whose content is the config item list. The menu item is disabled and its own click does nothing.
 * The onProfileCardClicked callback is reached only through the sections in the list.
 */
@file:JvmName("ProfileCardSection")

package app.hub.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.home.model.AppHubConfig
import app.profile3.ProfileMenuItem

@Composable
fun ProfileCardSection(
    modifier: Modifier,
    config: AppHubConfig,
    onProfileCardClicked: () -> Unit
) {
    Column(modifier = modifier) {
        // The card is only shown when the config has a title
        config.title?.let {
            ProfileMenuItem(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_normal)
                    ),
                enabled = false,
                onClick = {},
                content = {
                    ConfigItemList(config, onProfileCardClicked)
                }
            )
        }
    }
}
