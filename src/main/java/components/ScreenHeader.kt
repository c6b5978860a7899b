package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A screen's header: the back control (the given icon, else the word "Back"), the small label over
 * the title, the title as a heading, the header image and up to two lines of description. Callers
 * name the back action onNavigationClick or onBackClick; both are called.
 */
@Composable
fun ScreenHeader(
    headerLabel: String,
    title: String,
    image: Painter? = null,
    imageContentDescription: String? = null,
    onBackClick: () -> Unit = {},
    descriptionMessage: String? = null,
    secondaryDescriptionMessage: String? = null,
    navigationIcon: Painter? = null,
    navigationIconDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    navigationClickLabel: String? = null,
    navigationRoleDescription: String? = null,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        val back = { onNavigationClick(); onBackClick() }
        IconButton(
            onClick = back,
            modifier = Modifier.semantics {
                contentDescription = listOfNotNull(navigationIconDescription, navigationRoleDescription).joinToString(" ").ifEmpty { "Back" }
                onClick(label = navigationClickLabel) { back(); true }
            }
        ) {
            if (navigationIcon != null) Icon(navigationIcon, contentDescription = null) else Text("Back")
        }
        Text(headerLabel, style = MaterialTheme.typography.labelLarge)
        Text(title, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.semantics { heading() })
        if (image != null) {
            Image(image, contentDescription = imageContentDescription)
        }
        descriptionMessage?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        secondaryDescriptionMessage?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}
