package app.claims.holddate

import app.hold.HoldErrorReporter
import app.nav.Logger2
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import geometry.FocusEvent
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.animation.core.AnimationVector2D

/**
 * The id sets the expected argument: 1 needs AnimationVector2D, 2 a SemanticsPropertyReceiver, and any id above 2 an
 * AddressFormState. Id 0 ignores its argument.
 */
class ReducerLambdas(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            // Starts the screen trace; the returned handle ends it on dispose.
            HoldErrorReporter.errorSink1 = Logger2.startAction("Delivery Hold Select Date Screen")
            ScreenDisposable()
        }
        1 -> {
            // Packs both floats into one long: width in the high 32 bits, height in the low 32 bits.
            val size = value as AnimationVector2D
            val width = size.v1
            val height = size.v2
            // The mask stops a negative height's sign extension from overwriting the width bits.
            // Example: 1.0f (0x3F800000) and 2.0f (0x40000000) pack to 0x3F80000040000000.
            val packed =
                (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)
            FocusEvent(packed)
        }
        2 -> {
            val scope = value as SemanticsPropertyReceiver
            SemanticsHelper.d(scope)
            Unit
        }
        else -> {
            val state = value as AddressFormState
            state.copy(showErrors = false)
        }
    }
}
