package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

/**
 * A screen's top bar: a navigation icon (close or back), the centred title and trailing actions.
 * The icon's label is its automation tag; its hint is what screen readers announce for a click.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppToolbar(
    navigationIcon: Painter,
    navigationIconContentDescription: String,
    title: String,
    titleContentDescription: String,
    navigationIconLabel: String,
    navigationIconHint: String,
    onNavigationIconClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    CenterAlignedTopAppBar(
        title = {
            Text(text = title, modifier = Modifier.semantics { contentDescription = titleContentDescription })
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigationIconClick,
                modifier = Modifier
                    .testTag(navigationIconLabel)
                    .semantics { onClick(label = navigationIconHint) { onNavigationIconClick(); true } }
            ) {
                Icon(painter = navigationIcon, contentDescription = navigationIconContentDescription)
            }
        },
        actions = actions
    )
}

/**
 * The home screen's top bar: the tab's title when one is given, the menu icon (announced by the
 * header text) that calls onSearchIconClick, and below them the profile content (the greeting and
 * the shortcut icons). The title is the bar's automation tag; its spoken description is the given
 * one, or the subtitle when that is not empty.
 */
@Composable
fun AppToolbar(
    title: String,
    searchBarContent: String,
    icon: Painter,
    topBarValue: String,
    contentDescription: String,
    header: String,
    onSearchIconClick: () -> Unit,
    subtitle: String,
    profileComposable: @Composable () -> Unit
) {
    val description = subtitle.ifEmpty { contentDescription }
    Column(modifier = Modifier.fillMaxWidth().testTag(title).semantics { this.contentDescription = description }) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // With neither a title nor search content there is no text to show: a spacer keeps the
            // menu icon at the end.
            val barText = topBarValue.ifEmpty { searchBarContent }
            if (barText.isNotEmpty()) Text(text = barText, modifier = Modifier.weight(1f))
            else Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onSearchIconClick) { Icon(painter = icon, contentDescription = header) }
        }
        profileComposable()
    }
}
