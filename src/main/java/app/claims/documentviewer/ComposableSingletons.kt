/*
 * Holds two reusable composable lambdas that draw the same white right-arrow icon, one pointing
 * right and one turned to point left, each with its own description string.
 */
package app.claims.documentviewer

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object ComposableSingletons {
    /**
     * Draws the arrow unrotated, with swipe_to_mark_lbl2 as its accessibility description.
     */
    val iconComposable: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription =
                    stringResource(id = R.string.swipe_to_mark_lbl2),
                tint = Color.White,
            )
        }

    /**
     * Modifier.rotate(180f) turns the same drawable to point left, so no second drawable is
     * needed; its description is swipe_to_mark_lbl.
     */
    val rotatedIconComposable: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription =
                    stringResource(id = R.string.swipe_to_mark_lbl),
                modifier = Modifier.rotate(180f),
                tint = Color.White,
            )
        }
}
