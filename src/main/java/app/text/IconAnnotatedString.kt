package app.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.em
import com.galberio.mobile.android.R

private const val EXTERNAL_LINK_ICON = "externalLinkIcon"

/** A link's label followed by the external-link icon, which [iconInlineContent] draws. */
fun buildIconAnnotatedString(text: String): AnnotatedString = buildAnnotatedString {
    append(text)
    append(" ")
    appendInlineContent(EXTERNAL_LINK_ICON, "↗")
}

/** The inline content of [buildIconAnnotatedString]'s icon: the external-link drawable, one em square. */
@Composable
fun iconInlineContent(): Map<String, InlineTextContent> = mapOf(
    EXTERNAL_LINK_ICON to InlineTextContent(Placeholder(1.em, 1.em, PlaceholderVerticalAlign.TextCenter)) {
        Icon(painterResource(R.drawable.ic_external_link), contentDescription = null, tint = Color.Unspecified)
    }
)
