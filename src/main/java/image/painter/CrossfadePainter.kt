package image.painter

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope as e_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.time.TimeSource

/**
 * A [Painter] that crossfades from [placeholder] to [target].
 *
 * @param placeholder The initial painter to display.
 * @param target The desired painter to display.
 * @param contentScale The scale used to fit the painters to the canvas size.
 * @param durationMillis The duration of the crossfade animation in milliseconds.
 * @param reverse Whether to fade out [placeholder] while [target] fades in.
 */
class CrossfadePainter(
    var placeholder: Painter?,
    val target: Painter?,
    val contentScale: ContentScale,
    val durationMillis: Int,
    val reverse: Boolean
) : Painter() {

    var finished = false
    var startTime: TimeSource.Monotonic.ValueTimeMark? = null
    val recomposeCounter = mutableIntStateOf(0)
    val alpha = mutableFloatStateOf(1f)
    val colorFilterState: MutableState<ColorFilter?> = mutableStateOf(null)

    override val intrinsicSize: Size get() {
        // A null painter counts as 0L rather than as unspecified, so only the other painter can
        // make the size unknown.
        val placeholderSize = placeholder?.intrinsicSize?.packedValue ?: 0L
        val targetSize = target?.intrinsicSize?.packedValue ?: 0L
        // An unspecified size (9205357640488583168L) indicates the painter doesn't have an intrinsic size.
        if (placeholderSize != 9205357640488583168L && targetSize != 9205357640488583168L) {
            // Each dimension takes the larger of the two, so the result covers both painters.
            return Size(
                Math.max(Size(placeholderSize).width, Size(targetSize).width),
                Math.max(Size(placeholderSize).height, Size(targetSize).height),
            )
        }
        return Size(9205357640488583168L)
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Returning true means this painter applies alpha itself; onDraw scales both fades by it.
        this.alpha.floatValue = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilterState.value = colorFilter
        return true
    }

    override fun e_2.onDraw() {
        val scope = this
        if (finished) {
            drawPainter(scope, target, alpha.floatValue)
            return
        }

        val target = target
        // The clock starts at the first draw, not at construction.
        val startTime = startTime ?: TimeSource.Monotonic.markNow().also { this@CrossfadePainter.startTime = it }

        // Example: durationMillis 300 with 150 ms elapsed gives 0.5. With alpha 1, the target
        // draws at 0.5, and the placeholder draws at 0.5 when reverse is set and at 1 otherwise.
        val rawFraction = startTime.elapsedNow().inWholeMilliseconds.toFloat() / durationMillis
        val fraction = rawFraction.coerceIn(0f, 1f)
        val targetAlpha = alpha.floatValue * fraction
        val placeholderAlpha = if (reverse) alpha.floatValue - targetAlpha else alpha.floatValue

        // Uses the unclamped fraction. The final frame still draws both painters, with the target
        // at full alpha, before the placeholder is dropped.
        this@CrossfadePainter.finished = rawFraction >= 1.0f

        drawPainter(scope, placeholder, placeholderAlpha)
        drawPainter(scope, target, targetAlpha)
        if (finished) {
            // Later draws take the finished path and show only target.
            placeholder = null
        } else {
            // Force invalidate.
            recomposeCounter.intValue++
        }
    }

    fun drawPainter(scope: e_2, painter: Painter?, alpha: Float) {
        // There is nothing to draw for a missing or fully transparent painter.
        if (painter == null || alpha <= 0f) return
        val dstSize = scope.size.packedValue
        val srcSize = painter.intrinsicSize.packedValue

        // Scale the painter's size with [contentScale] when both sizes are known and not empty.
        val adjustedSize = when {
            srcSize == 9205357640488583168L || Size(srcSize).isEmpty() ||
                    dstSize == 9205357640488583168L || Size(dstSize).isEmpty() -> {
                dstSize
            }
            else -> {
                (Size(srcSize) * contentScale.computeScaleFactor(Size(srcSize), Size(dstSize))).packedValue
            }
        }

        // Center the painter only when the destination size is known and not empty.
        val colorFilter = colorFilterState
        if (dstSize == 9205357640488583168L || Size(dstSize).isEmpty()) {
            with(painter) { scope.draw(Size(adjustedSize), alpha, colorFilter.value as ColorFilter?) }
        } else {
            // Example: a 100x100 destination and a 60x40 adjusted size give dx 20 and dy 30.
            val dx = (Size(dstSize).width - Size(adjustedSize).width) / 2f
            val dy = (Size(dstSize).height - Size(adjustedSize).height) / 2f

            scope.drawContext.transform
                .inset(dx, dy, dx, dy)
            try {
                with(painter) { scope.draw(Size(adjustedSize), alpha, colorFilter.value as ColorFilter?) }
            } finally {
                // Undoing the shift in finally keeps the canvas unshifted even if draw throws.
                scope.drawContext.transform
                    .inset(-dx, -dy, -dx, -dy)
            }
        }
    }
}
