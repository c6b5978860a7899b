/*
 * Three conversions chosen by kind. Kind 0 passes a semantics receiver to SemanticsHelper.e, kind
 * 1 unpacks a PackedSize into two floats, and any other kind copies an IntroState with
 * isFromDeepLink cleared.
 */
package app.ship.ui

import animation.SizeValues
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import geometry.PackedSize
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class IntroStateLambda(
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as SemanticsPropertyReceiver
            SemanticsHelper.e(p1)
            Unit
        }
        1 -> {
            val v = p1 as PackedSize
            // The high 32 bits become the first float and the low 32 bits the second, each read as
            // IEEE float bits. For example, 0x3F800000_40000000 yields 1.0f and 2.0f.
            SizeValues(
                Float.fromBits((v.packedValue shr 32).toInt()),
                Float.fromBits((v.packedValue and 0xFFFFFFFFL).toInt()),
            )
        }
        else -> {
            val s = p1 as IntroState
            s.copy(
                isFromDeepLink = false,
            )
        }
    }
}
