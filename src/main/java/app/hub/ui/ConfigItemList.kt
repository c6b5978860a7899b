/*
 * Renders each item of a hub config as a profile section inside one column. Every section uses the
 * same launch icon and the item's title and subtitle. The item's title test tag is passed as the
 * section header and its subtitle test tag as the footer. The item itself is drawn as the
 * section's action through ConfigItemTitle. All sections call the same click callback, which takes
 * no argument.
 */
package app.hub.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.home.model.AppHubConfig
import app.profile3.ProfileSection

@Composable
internal fun ConfigItemList(config: AppHubConfig, onItemClicked: () -> Unit) {
    Column {
        // One section per configured item; nothing is shown when the list is missing
        config.configItem?.forEach {
            var modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_normal))
            var leadingIconId = painterResource(id = R.drawable.ic_my_activity_launch_icon)
            var title = it.title
            var subtitle = it.subtitle
            // Missing test tags become empty strings, so a section always gets header and footer
            // text.
            var titleTestTag = it.titleTestTag ?: ""
            var subTitleTestTag = it.subTitleTestTag ?: ""
            var onItemShortcutClicked = { onItemClicked() }
            ProfileSection(
                modifier = modifier,
                rightIcon = leadingIconId,
                sectionTitle = title,
                sectionHeader = titleTestTag,
                sectionSubtitle = subtitle,
                footerString = subTitleTestTag,
                onSectionClicked = onItemShortcutClicked,
                action = {
                    ConfigItemTitle(
                        configItem = it
                    )
                }
            )
        }
    }
}
