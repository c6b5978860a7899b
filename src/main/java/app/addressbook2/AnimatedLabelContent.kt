/*
 * Draws one full-width row for an animated section: a fixed icon followed by a fixed small-body
 * text. It is an extension on AnimatedVisibilityScope but never uses the scope, so it only has to
 * be called inside AnimatedVisibility content. The caller's labelName is never shown on screen; it
 * only becomes the text's accessibility description.
 */
package app.addressbook2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.N7_2.a_5 as LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import unnamed.ComposeTestTags.withTestTag
import app.ui.theme2.LocalPaddings
import app.ui.theme2.AppColors

@Composable
fun AnimatedVisibilityScope.AnimatedLabelContent(
    labelName: String,
) {
    // The row takes the small padding on top only, and its children are vertically centred against
    // each other.
    Row(
        modifier =
            Modifier
                .padding(0.dp, LocalPaddings.current.smallPadding, 0.dp, 0.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(id = R.drawable.uco),
            contentDescription = stringResource(id = R.string.top_image_label),
            tint = Color.Unspecified,
        )

        // The visible text is always the same string resource, whatever labelName is. The test tag
        // and the extra description go through withTestTag.
        Text(
            style = LocalTypography.current.bodySmall,
            text = stringResource(R.string.what_is_claim),
            color = AppColors.S,
            modifier =
                withTestTag(testTag = R.string.ssu,
                    modifier = Modifier
                        .padding(
                            start = LocalPaddings.current.defaultPadding, top = 0.dp,
                            end = 0.dp, bottom = 0.dp,
                        )
                        .semantics(mergeDescendants = false) {
                            // mergeDescendants = false gives the text its own semantics node
                            // carrying labelName instead of merging child semantics into it.
                            contentDescription = labelName
                        },
                    contentDescription = stringResource(R.string.uicd)),
        )
    }
}
