package app.tracking.details

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** Renderers that the profile, payment and tracking screens call under this holder's name. */
object ButtonRenderers {
    /** The text as an annotated string: HTML markup in it (bold, italics, links) becomes its styles. */
    @JvmStatic
    fun toAnnotatedString(text: String): AnnotatedString = AnnotatedString.fromHtml(text)

    /** A button's label in the theme's label style. */
    @JvmStatic
    @Composable
    fun ButtonLabel(text: String) {
        Text(text = text, style = MaterialTheme.typography.labelLarge)
    }
}
