package app.hub.ui

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.AppColors

/** The hub's text styles: a subtitle in its regular weight. */
class HubTypography(val subtitle: HubTextStyles)

class HubTextStyles(val regular: TextStyle)

/** The hub's colours: a label's default colour. */
class HubColorScheme(val label: HubLabelColors)

class HubLabelColors(val default: Color)

val LocalTypography = staticCompositionLocalOf {
    HubTypography(HubTextStyles(TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)))
}

val LocalColorScheme = staticCompositionLocalOf { HubColorScheme(HubLabelColors(AppColors.contentOnLight)) }

/** The text of the string resource that this text names, or the text itself when it names none. */
fun String.getLocalizedString(context: Context): String {
    val id = context.resources.getIdentifier(this, "string", context.packageName)
    return if (id != 0) context.getString(id) else this
}

/** The hub's sizes: size_0 is the elevation of a section's flat card. */
object dimensions {
    val size_0 = 0.dp
}
