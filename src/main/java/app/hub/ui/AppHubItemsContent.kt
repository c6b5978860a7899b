/*
 * Lays out each entry of config.configItem as a tappable ProfileSection row followed by a
 * full-width divider, all inside one Column. A tap reports that item's raw title, or an empty
 * string, through onOptionClicked, while the row's action slot shows the title localized with the
 * current Context and centered.
 */
package app.hub.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.profile3.ProfileSection
import app.ui.theme2.AppColors
import com.galberio.mobile.android.tracking.home.model.AppHubConfig

@Composable
fun AppHubItemsContent(
    config: AppHubConfig,
    onOptionClicked: (String) -> Unit
) {
    Column {
        // A null configItem skips the loop and leaves the Column empty; each item emits one row
        // and one divider, so a divider also follows the last row.
        config.configItem?.forEach { item ->
            ProfileSection(
                // 2131165318 is the app's dimen resource for item spacing
                modifier = Modifier
                    .padding(dimensionResource(2131165318)),
                title = item.title,
                titleIcon = item.titleIcon,
                subTitle = item.subtitle,
                titleTestTag = item.titleTestTag ?: "",
                subtitleTestTag = item.subTitleTestTag ?: "",
                onClick = { onOptionClicked(item.title ?: "") },
                action = {
                    Text(
                        text = item.title?.getLocalizedString(LocalContext.current) ?: "",
                        style = LocalTypography.current.subtitle.regular,
                        color = LocalColorScheme.current.label.default,
                        modifier = Modifier.weight(0.80f),
                        textAlign = TextAlign.Center
                    )

                }
            )
            // Inset horizontally by the same dimen as the row padding.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = dimensionResource(2131165318)),
                color = AppColors.divider
            )
        }
    }
}
