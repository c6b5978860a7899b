@file:JvmName("AppHubSectionKt")

package app.hub.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.profile3.ProfileMenuItem
import app.profile3.SectionTitle
import com.galberio.mobile.android.tracking.home.model.AppHubConfig

/**
 * Nothing at all is drawn when config.title is null: the title check guards both the section
 * heading and the item list, so items under an untitled config are never shown.
 */
@Composable
fun renderSection(
    modifier: Modifier,
    config: AppHubConfig,
    onOptionClicked: (String) -> Unit,
) {
    Column(modifier) {
        config.title?.let {
            SectionTitle(
                modifier = Modifier.padding(
                    top = dimensionResource(2131165318)
                ),
                title = it,
                titleTestTag = config.titleTestTag ?: ""
            )
            // Positional arguments: the second is dimensions.size_0 and the next three are false and
            // two empty strings; the inner AppHubItemsContent supplies all of the section's rows.
            ProfileMenuItem(
                Modifier.padding(top = dimensionResource(2131165318)),
                dimensions.size_0,
                false,
                "",
                "",
                onClick = { },
                content = { AppHubItemsContent(config,onOptionClicked) }
            )
        }
    }
}
