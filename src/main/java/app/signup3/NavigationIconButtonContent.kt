/*
 * Draws a clickable tinted icon from a fixed drawable resource, giving it semantics from
 * IconSemanticsLambda, a test tag from a string resource plus icd, and start and top padding from
 * dimension resources.
 */
package app.signup3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import unnamed.ComposeTestTags as ComposeTestTagUtil

class NavigationIconButtonContent(
    private val icd: String,
    private val onClick: Function0<Unit>,
    private val tint: Color,
) {
    @Composable
    operator fun invoke(text: String) {
        val painter: Painter = painterResource(2131231509)
        // remember with no key creates the semantics lambda once and reuses it across
        // recompositions.
        val semanticsModifier: Modifier = Modifier.semantics(mergeDescendants = false, properties = remember { IconSemanticsLambda() })
        // Tags the icon with the string resource combined with this icon's id
        val tagged: Modifier = ComposeTestTagUtil.withTestTag(2131826252, semanticsModifier, icd)
        val topPadding: Dp = dimensionResource(2131165397)
        val topPadding2: Modifier = tagged.padding(start = dimensionResource(2131165394), top = topPadding)
        // Keyed on onClick, so the wrapper is rebuilt only when the caller passes a different
        // handler.
        val onIconClick: () -> Unit = remember(onClick) { { onClick() } }
        // Padding comes before clickable in the modifier chain, so the padded margin is not part
        // of the touch area.
        Icon(painter, "", topPadding2.clickable(onClick = onIconClick), tint)
    }
}
