/*
 * Groups several callbacks by kind: kind 1 sets navigation options, kind 2 passes a semantics
 * receiver to SemanticsHelper.d, and kind 3 turns an animated 2D vector into an IntOffset. Kind 0
 * and any other kind return Unit.
 */
package app.compose.callbacks

import androidx.compose.animation.core.AnimationVector2D
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntOffset
import com.galberio.mobile.android.navigation.destination.HomeDestination

class FocusSemanticsLambda(
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        return when (kind) {
            0 -> Unit
            1 -> {
                (obj as NavOptionsBuilder).apply {
                    // Because inclusive is true, the home screen entry is popped as well, along
                    // with everything above it.
                    popUpTo(HomeDestination.HomeScreen::class) { inclusive = true }
                }
                Unit
            }
            2 -> {
                SemanticsHelper.d(obj as SemanticsPropertyReceiver)
                Unit
            }
            3 -> {
                val size = obj as AnimationVector2D
                val width = java.lang.Math.round(size.v1).toLong()
                val height = java.lang.Math.round(size.v2).toLong()
                // x goes into the high 32 bits and y into the low 32 bits. The mask stops a
                // negative y from sign-extending over x. For example, v1 = 2.6 and v2 = -1.4 round
                // to 3 and -1, which gives IntOffset(3, -1).
                IntOffset((width shl 32) or (height and 4294967295L))
            }
            else -> Unit
        }
    }
}
