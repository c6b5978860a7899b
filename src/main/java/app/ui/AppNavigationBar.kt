package app.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's bottom navigation bar; without [windowInsets] it keeps the bar's default insets. */
@Composable
fun AppNavigationBar(
    modifier: Modifier,
    containerColor: Color,
    contentColor: Color,
    windowInsets: WindowInsets?,
    content: @Composable RowScope.() -> Unit,
) {
    NavigationBar(
        modifier = modifier.height(IntrinsicSize.Min),
        containerColor = containerColor,
        contentColor = contentColor,
        windowInsets = windowInsets ?: NavigationBarDefaults.windowInsets,
        content = content,
    )
}
