package app.address6

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.modifier.k_2
import androidx.compose.foundation.text.selection.E0_2
import androidx.compose.ui.layout.LayoutCoordinates
import app.belnenia.AddAddressViewModel
import app.address.edit.EditAddressViewModel
import app.claims.upload.CreateClaimViewModel
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.claims.createclaim.model.TrackingValidationResult
import q1.q0_2
import kotlin.math.max
import kotlin.math.min

// `kind` selects which of the merged callbacks this instance runs.
class TextSelectionHandler(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val captured = this.captured
        return when (kind) {
            0 -> {
                val viewModel: EditAddressViewModel = captured as AddAddressViewModel
                val value = p1 as String
                viewModel.updateAddressLine2(value)
                Unit
            }
            1 -> {
                val manager = captured as E0_2
                val coordinates = p1 as LayoutCoordinates
                // A missing field state, or one whose o flag is set, falls back to the empty
                // rectangle Rect.Zero.
                var fieldState: LegacyTextFieldState? = manager.d
                val bounds: Rect
                if (fieldState != null) {
                    if (fieldState.o) {
                        fieldState = null
                    }
                    if (fieldState != null) {
                        val offsetMapping = manager.b
                        // The selection is a packed Long: the upper 32 bits give the start index
                        // and the lower 32 bits the end index, e.g. 0x0000000300000007 gives start
                        // 3 and end 7; each goes through offsetMapping.b.
                        val selection = manager.m().b
                        q0_2.c // value unused
                        val startOffset = offsetMapping.b((selection shr 32).toInt())
                        val endOffset = manager.b.b((manager.m().b and 0xffffffffL).toInt())
                        var endPosition = 0L
                        // With no field state or no c() result the position stays 0L, which
                        // unpacks to x 0.0f and y 0.0f; k(true) is used for the start and k(false)
                        // for the end.
                        val startPosition = manager.d?.c()?.l0(manager.k(true)) ?: 0L
                        val endState = manager.d
                        if (endState != null) {
                            val endCoordinates = endState.c()
                            if (endCoordinates != null) {
                                endPosition = endCoordinates.l0(manager.k(false))
                            }
                        }
                        val startTopCoordinates = manager.d?.c()
                        val startTop: Float
                        if (startTopCoordinates != null) {
                            val layoutResult = fieldState.d()
                            val top = if (layoutResult != null) layoutResult.a.c(startOffset).b else 0.0f
                            val zeroBits = 0.0f.toRawBits().toLong()
                            // The value passed to l0 packs x 0.0f high and top low; only the low
                            // 32 bits of the result are kept, so startTop is the y half of what l0
                            // returns.
                            startTop = Float.fromBits(
                                (startTopCoordinates.l0((top.toRawBits().toLong() and 0xffffffffL) or (zeroBits shl 32))
                                    and 0xffffffffL).toInt()
                            )
                        } else {
                            startTop = 0.0f
                        }
                        val endTopCoordinates = manager.d?.c()
                        val endTop: Float
                        if (endTopCoordinates != null) {
                            val layoutResult = fieldState.d()
                            val top = if (layoutResult != null) layoutResult.a.c(endOffset).b else 0.0f
                            // Same packing as for startTop, written with the operands swapped; the
                            // bits are identical.
                            endTop = Float.fromBits(
                                (endTopCoordinates.l0((0.0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                                    and 0xffffffffL).toInt()
                            )
                        } else {
                            endTop = 0.0f
                        }
                        val startX = (startPosition shr 32).toInt()
                        val startLeft = Float.fromBits(startX)
                        val endX = (endPosition shr 32).toInt()
                        // min and max put the left and right edges in order even when the end lies
                        // before the start, e.g. start x 120 and end x 40 give left 40 and right
                        // 120.
                        val left = min(startLeft, Float.fromBits(endX))
                        val right = max(Float.fromBits(startX), Float.fromBits(endX))
                        val top = min(startTop, endTop)
                        // The bottom edge is the larger y of the two positions, unlike top, which
                        // comes from the two line tops.
                        val bottom = max(
                            Float.fromBits((startPosition and 0xffffffffL).toInt()),
                            Float.fromBits((endPosition and 0xffffffffL).toInt())
                        )
                        // The bottom is pushed down by 25 times the density, e.g. density 2.0 and
                        // bottom 100 give 150.
                        val paddedBottom = fieldState.e().g.density * 25 + bottom
                        bounds = Rect(left, top, right, paddedBottom)
                    } else {
                        bounds = Rect.Zero
                    }
                } else {
                    bounds = Rect.Zero
                }
                // Fails with "Required value was null." when the field has no layout coordinates,
                // even if bounds fell back to Rect.Zero.
                val layoutCoordinates = manager.d?.c() ?: n0.d_2.d("Required value was null.")
                k_2.b(bounds, layoutCoordinates, coordinates)
            }
            2 -> {
                val toggleState = captured as MutableState<Any?>
                // The cast rejects a null or non-Boolean argument, but its value is not used: the
                // stored Boolean is flipped regardless, and a non-Boolean stored value throws.
                p1 as Boolean
                toggleState.value = !(toggleState.value as Boolean)
                Unit
            }
            else -> {
                val viewModel = captured as CreateClaimViewModel
                val state = p1 as IntroState
                // Every call produces an Error result from the string with the fixed resource id,
                // whatever the state holds; only trackingValidationResult changes.
                state.copy(
                    trackingValidationResult = TrackingValidationResult.Error(viewModel.strings.get(2131822990))
                )
            }
        }
    }
}
