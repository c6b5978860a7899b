package app.home

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** The home's loading placeholder: [painter]'s picture across the width, pulsing while [showAnimation]. */
@Composable
fun LoadingImage(painter: Painter, showAnimation: Boolean = false) {
    val alpha = if (showAnimation) {
        rememberInfiniteTransition(label = "LoadingImage")
            .animateFloat(0.4f, 1f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "alpha").value
    } else {
        1f
    }
    Image(painter, null, Modifier.fillMaxWidth().alpha(alpha), contentScale = ContentScale.FillWidth)
}
