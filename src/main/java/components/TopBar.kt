package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import app.ui.theme2.AppColors
import theme.isDarkTheme

/**
 * A screen's top bar: a navigation icon at the start that calls onNavigationClick, the title as
 * a heading and an optional subtitle under it. Each description, label and tag goes to the
 * accessibility tree and the test tags; callers name some of them differently, and the first
 * one given is used.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String = "",
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = null,
    onNavigationClick: () -> Unit = {},
    icon: Painter? = null,
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    subtitle: String? = null,
    titleDescription: String? = null,
    titleContentDescription: String? = null,
    navigationIconDescription: String? = null,
    navigationIconContentDescription: String? = null,
    iconDescription: String? = null,
    navigationContentDescription: String? = null,
    navigationDescription: String? = null,
    navigationLabel: String? = null,
    navigationIconLabel: String? = null,
    navigationTag: String? = null,
    navigationTestTag: String? = null,
    navigationIconTestTag: String? = null,
    navigationIconTag: String? = null,
    navigationAutomationId: String? = null,
    backButtonTag: String? = null,
    titleTag: String? = null,
    titleTestTag: String? = null,
    titleAutomationId: String? = null,
    titleStyle: TextStyle? = null,
    subtitleDescription: String? = null,
    subtitleTag: String? = null
) {
    val dark = isDarkTheme()
    val contentColor = if (dark) AppColors.White else AppColors.TextPrimary
    val titleLabel = titleDescription ?: titleContentDescription
    val iconLabel = navigationIconDescription ?: navigationContentDescription ?: navigationDescription
        ?: navigationIconContentDescription ?: iconDescription
    val iconPainter = navigationIcon ?: icon
    val iconTag = navigationTag ?: navigationTestTag ?: navigationIconTestTag ?: navigationIconTag
        ?: navigationAutomationId ?: backButtonTag
    val headingTag = titleTag ?: titleTestTag ?: titleAutomationId
    val onNavigation = { onNavigationClick(); onBackClick() }
    val clickLabel = navigationLabel ?: navigationIconLabel
    TopAppBar(
        modifier = modifier,
        title = {
            Column {
                Text(
                    text = title,
                    style = titleStyle ?: MaterialTheme.typography.titleMedium,
                    modifier = Modifier
                        .semantics {
                            heading()
                            if (titleLabel != null) contentDescription = titleLabel
                        }
                        .then(if (headingTag != null) Modifier.testTag(headingTag) else Modifier)
                )
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier
                            .semantics { if (subtitleDescription != null) contentDescription = subtitleDescription }
                            .then(if (subtitleTag != null) Modifier.testTag(subtitleTag) else Modifier)
                    )
                }
            }
        },
        navigationIcon = {
            if (iconPainter != null) {
                IconButton(
                    onClick = onNavigation,
                    modifier = Modifier
                        .semantics { onClick(label = clickLabel) { onNavigation(); true } }
                        .then(if (iconTag != null) Modifier.testTag(iconTag) else Modifier)
                ) {
                    Icon(painter = iconPainter, contentDescription = iconLabel)
                }
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (dark) AppColors.DarkBackground else AppColors.White,
            titleContentColor = contentColor,
            navigationIconContentColor = contentColor
        )
    )
}
