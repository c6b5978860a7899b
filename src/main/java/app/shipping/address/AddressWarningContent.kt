/*
 * Draws the incomplete-address warning as one horizontal row: an icon in its own colours followed
 * by a warning-coloured message. Both are centred vertically and start at the leading edge.
 * Paddings come from LocalPaddings, so they follow whatever values the current composition
 * provides.
 */
package app.shipping.address

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings
import unnamed.ComposeTestTags as ComposeTestTagUtil

/*
 * AddressWarningContent displays the incomplete address warning row:
 * a warning icon followed by the warning message.
 * The title is attached to the message through its semantics.
 */

class AddressWarningContent(
    private val title: String
) {

    /**
     * This must be called from composable code, because it reads LocalPaddings.current and string
     * resources during composition.
     */
    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        Row(
            modifier = V0_2
                .e(Modifier
                    .padding(top =  LocalPaddings.current.smallPadding), 1.0F),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified tells Icon to apply no tint, so the drawable keeps the colours it
            // was drawn with.
            Icon(
                painterResource(2131231391),
                contentDescription = stringResource(2131822864),
                tint = Color.Unspecified, modifier = Modifier)
            Text(
                text = stringResource(2131826132),
                modifier = ComposeTestTagUtil.withTestTag(
                    2131826271,
                    Modifier
                        .padding(start =  LocalPaddings.current.bottomTextPadding)
                        .semantics(mergeDescendants = false) {
                            // The shown words always come from a fixed resource string; title is
                            // never displayed and only becomes this Text's accessibility
                            // description.
                            contentDescription = title
                        },
                    stringResource(2131826134)
                ),
                color = AppColors.warningText,
                style = MaterialTheme.typography.bodySmall)
        }
    }
}
