package app.alerts

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import app.support.accessibilityText
import app.support.dpToSp as toTextUnit
import com.galberio.mobile.android.R

/**
 * The map key "inlineContent" must match the inline-content id in the annotated string passed to
 * Text. An id with no matching key renders nothing in that placeholder.
 */
@Composable
fun buildInlineContent(testTag: String): Map<String, InlineTextContent> {
    val description = accessibilityText(stringResource(R.string.info_icon_description))

    return mapOf(
        "inlineContent" to InlineTextContent(
            placeholder = Placeholder(
                width = dimensionResource(R.dimen.inline_icon_width).toTextUnit(),
                height = dimensionResource(R.dimen.inline_icon_height).toTextUnit(),
                placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline,
            ),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_help_outline),
                contentDescription = description,
                modifier = Modifier.testTag(testTag),
            )
        },
    )
}
