package app.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.animation.core.Animatable

/**
 * Sets the layer value to the layer height minus [minOffsetPx] (at least 0) while [isExpanded],
 * otherwise to the current value of [animatable].
 */
class OffsetLayerLambda(
    val animatable: Animatable<*, *>,
    val minOffsetPx: MutableIntState,
    val isExpanded: MutableState<Boolean>,
) : (GraphicsLayerScope) -> Unit {
    /**
     * The low 32 bits of the packed size hold a float. The height minus minOffsetPx is clamped to 0, and this
     * value is used only while isExpanded is true; otherwise the animatable's value is used.
     */
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationY = (Float.fromBits((layer.size.packedValue and 0xffffffffL).toInt()) - minOffsetPx.intValue).coerceAtLeast(0f)
            .let { if (!(isExpanded.value as Boolean)) (animatable.value as Number).toFloat() else it }
    }
}
