/*
 * Two-argument callback whose behavior is fixed by the constructor used. The String pair builds
 * kind 0, which renders ContactDetails with both strings and the Composer. The LongRef/C0_2 pair
 * builds kind 1, which keeps a running total in the LongRef across calls.
 */
package Hi

import F0.U0_2
import T0.e_2
import androidx.compose.foundation.gestures.C0_2
import androidx.compose.runtime.Composer
import java.io.Serializable
import kotlin.jvm.internal.Ref

class PointerDragHandler private constructor(
    private val kind: Int,
    private val state: Serializable,
    private val detector: Any,
) : (Any?, Any?) -> Unit {
    /**
     * The Int argument is ignored, and kind is always 0 here.
     */
    constructor(i: Int, b: String, c: String) : this(0, b as Serializable, c as Any)

    constructor(b: Ref.LongRef, c: C0_2) : this(1, b, c)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val first = state as String
                val second = detector as String
                p1 as Composer
                // p2 is cast to Int but not used.
                p2 as Int
                ContactDetails(first, second, p1, U0_2.a(1))
            }
            else -> {
                // consumedTotal is shared between invocations, so each call starts from the total
                // left by the previous one.
                val consumedTotal = state as Ref.LongRef
                val gestureScope = detector as C0_2
                p1 as e_2
                p2 as e_2
                // Pass on what is left after the amount consumed so far, then add the newly consumed part
                val consumed = gestureScope.a(e_2.h(p1.a, consumedTotal.element))
                consumedTotal.element = e_2.i(consumedTotal.element, consumed)
            }
        }
    }
}
