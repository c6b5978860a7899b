/*
 * Holds two reusable composable lambdas for the address screen. One is animated content that shows
 * a TitleCard with bottom padding; the other draws an icon tinted with the primary colour and
 * carrying a test tag.
 */
package app.addressbook2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.support.joinWithUnderscore
import unnamed.ComposeTestTags.withTestTag

object AddressScreenLambdas {
    /**
     * The receiver is AnimatedVisibilityScope, so this lambda can only be invoked as the content
     * of an animated-visibility block.
     */
    val animatedContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.padding(bottom = dimensionResource(2131165664))) {
            TitleCard(joinWithUnderscore(stringResource(2131824199)))
        }
    }

    /**
     * Each property is created once in the object, so every call site shares the same lambda
     * instance.
     */
    val iconTextLambda: @Composable () -> Unit = {
        val painter: Painter = painterResource(2131231443)
        val contentDescription: String = joinWithUnderscore(stringResource(2131824125))
        val tint: Color = MaterialTheme.colorScheme.primary
        Icon(
            painter,
            contentDescription,
            modifier = withTestTag(2131826252, coil3.compose.k_2.c(Modifier), stringResource(2131824127)),
            tint = tint
        )
    }
}
