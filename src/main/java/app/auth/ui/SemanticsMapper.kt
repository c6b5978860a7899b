/*
 * Kind 0 only casts to SemanticsPropertyReceiver and returns Unit. Any other kind wraps a Float in
 * a new AnimationVector1D.
 */
package app.auth.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as SemanticsPropertyReceiver; kotlin.Unit }
        else -> androidx.compose.animation.core.AnimationVector1D(p1 as Float)
    }
}
