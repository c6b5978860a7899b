package app.auth.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Kind 0 only checks the type; other kinds unpack a long into two floats.
 */
class OffsetToSizeMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as SemanticsPropertyReceiver; kotlin.Unit }
        // The two floats are packed as raw bits in the high and low halves of the long.
        else -> run { (p1 as androidx.compose.ui.unit.DpOffset).packedValue.let { androidx.compose.animation.core.AnimationVector2D(Float.fromBits((it shr 32).toInt()), Float.fromBits((it and 0xFFFFFFFFL).toInt())) } }
    }
}
