package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** [text], whose HTML markup (bold, links) becomes the styles and links of the annotated string. */
fun annotatedStringResource(text: String): AnnotatedString = AnnotatedString.fromHtml(text)
