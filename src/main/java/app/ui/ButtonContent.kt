/*
 * Draws a button's content: a text label followed by a vertically centered icon, both tinted with
 * one fallback theme color. The class is itself a composable RowScope lambda, so an instance can
 * fill a button's content slot, and its constructor values are read only when invoke runs.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors

class ButtonContent(
    val itemText: String,
    val outlinedButtonTag: String,
    val outlinedButtonTag2: Int,
    val outlinedButtonTag3: Int,
    val outlinedButtonTag4: Painter,
    val outlinedButtonTag5: String,
    val outlinedButtonTag6: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        p1: RowScope,
    ) {
        // The color is resolved once so that the text and the icon always share the same tint.
        val resolvedColor = AppColors.fallback
        StyledText(
            color = resolvedColor,
            text = itemText,
            testTag = outlinedButtonTag,
            maxLines = outlinedButtonTag2,
            minLines = outlinedButtonTag3
        )
        // with(p1) is needed because align(Alignment.Vertical) is only reachable inside RowScope;
        // it centers the icon box against the row.
        Box(modifier = with(p1) {
            Modifier.align(Alignment.CenterVertically)
        }.padding(top = dimensionResource(2131165964))) {
            IconLabel(
                color = resolvedColor,
                painter = outlinedButtonTag4,
                modifier = Modifier.padding(start = dimensionResource(2131165398)),
                contentDescription = outlinedButtonTag5,
                testTag = outlinedButtonTag6
            )
        }
    }

}
