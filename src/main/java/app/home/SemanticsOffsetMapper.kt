package app.home

import androidx.compose.ui.semantics.testTagsAsResourceId

// kinds 0 and 1 set semantics; any other kind packs a float pair into a single value.
internal class SemanticsOffsetMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // This kind casts the scope but applies no property.
            val scope = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            Unit
        }
        1 -> {
            val scope = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            scope.testTagsAsResourceId = true
            Unit
        }
        else -> {
            val point = p1 as androidx.compose.animation.core.AnimationVector2D
            // Raw float bits: first value in the high 32 bits, second in the low 32 bits
            val packed = (point.v1.toRawBits().toLong() shl 32) or (point.v2.toRawBits().toLong() and 0xffffffffL)
            androidx.compose.ui.geometry.Offset(packed)
        }
    }
}
