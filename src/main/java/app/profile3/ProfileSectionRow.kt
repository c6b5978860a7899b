@file:JvmName("ProfileSectionRow")
package app.profile3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors

/**
 * The hub's item row in the form its items call it (title, titleIcon, subTitle, their test tags,
 * onClick): the title column and the trailing action share the row, the action in the row's scope
 * so that a weight it sets divides the width with the title column (weight 1f).
 */
@Composable
fun ProfileSection(
    modifier: Modifier = Modifier,
    title: String?,
    titleIcon: Painter? = null,
    subTitle: String?,
    titleTestTag: String?,
    subtitleTestTag: String?,
    onClick: () -> Unit,
    action: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = AppColors.rowRipple),
                onClickLabel = "",
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            if (title != null) {
                IconTextRow(row = title, icon = titleIcon, modifier = Modifier.fillMaxWidth(), tag = titleTestTag)
            }
            if (subTitle != null) {
                ClickableLinkText(
                    text = subTitle,
                    modifier = Modifier.padding(top = dimensionResource(2131165664)).fillMaxWidth(),
                    tag = subtitleTestTag
                )
            }
        }
        action()
    }
}
