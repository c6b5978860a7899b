/*
 * Renders the hub section of a screen from an AppHubConfig: a title, then a single disabled menu
 * card whose body lists one row per config item with a divider under each. Everything below the
 * title is drawn only when the config carries a title. Taps are not handled by the card itself but
 * by each row, which hands the item's title to the caller's onOptionClicked.
 */
package app.hub.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.tracking.home.model.AppHubConfig
import app.profile3.ProfileIcon
import app.profile3.ProfileMenuItem
import app.profile3.ProfileSection
import app.profile3.SectionTitle
import app.ui.theme2.AppColors

object AppHubContent {
    @JvmStatic
    @Composable
    fun AppHubContent(
        modifier: Modifier,
        config: AppHubConfig,
        onOptionClicked: (url: String) -> Unit
    ) {
        Column(
            modifier = modifier
        ) {
            // A null title skips the title, the card and every item row, leaving only the empty
            // Column with the caller's modifier.
            if (config.title != null) {
                SectionTitle(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.appSpacingSeven)
                        ),
                    title = config.title,
                    titleTestTag = config.titleTestTag ?: ""
                )
                // The card is built with enabled = false, and its EmptyAction is remembered once
                // so the same instance's invoke is handed over on each recomposition.
                ProfileMenuItem(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.appSpacingSeven)
                        ),
                    enabled = false,
                    onClick = (remember { EmptyAction() })::invoke,
                    content = {
                        Column(
                            modifier = Modifier
                        ) {
                            // A null configItem list leaves the card's inner Column empty.
                            // Otherwise each item adds one row and one divider, so three items
                            // give three rows and three dividers, with the last divider sitting
                            // under the final row.
                            config.configItem?.forEach { configItem ->
                                ProfileSection(
                                    modifier = Modifier.padding(dimensionResource(R.dimen.appSpacingSeven)),
                                    sectionTitle = configItem.title,
                                    sectionSubtitle = configItem.subtitle,
                                    sectionHeader = configItem.titleTestTag ?: "",
                                    footerString = configItem.subTitleTestTag ?: "",
                                    onSectionClicked = remember(configItem, onOptionClicked) {
                                        // Keyed on configItem and onOptionClicked, so a new lambda
                                        // is only built when either changes, which keeps rows from
                                        // recomposing needlessly. An item without a title reports nothing.
                                        { configItem.title?.let(onOptionClicked) }
                                    },
                                    action = {
                                        ProfileIcon(
                                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.appSpacingSix)),
                                            iconTestTag = configItem.titleTestTag ?: "",
                                        )
                                    })
                                HorizontalDivider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = dimensionResource(R.dimen.appSpacingSeven)),
                                    color = AppColors.divider,
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
