package app.sections

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.profile3.applyStringTag
import app.ui.theme2.AppColors
import theme.isDarkTheme

/** The icon after a section title: decorative (the title speaks for it), tagged with the title's tag. */
@Composable
fun SectionTitleIcon(icon: Painter, modifier: Modifier, tag: String?) {
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = modifier.applyStringTag(tag),
        tint = if (isDarkTheme()) AppColors.contentOnDark else AppColors.contentOnLight
    )
}
