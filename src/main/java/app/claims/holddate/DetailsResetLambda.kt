/*
 * Runs one of three typed steps chosen by mode. Mode 0 and any mode other than 1 only cast the
 * argument to Boolean or TextLayoutResult and return Unit; mode 1 returns a copy of an
 * AdditionalDetailsState.
 */
package app.claims.holddate

import androidx.compose.ui.text.TextLayoutResult
import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState

class DetailsResetLambda(val mode: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (mode) {
            // An argument that is not a Boolean throws ClassCastException here.
            0 -> {
                value as Boolean
                Unit
            }
            1 -> {
                val state = value as AdditionalDetailsState
                // Only the fourth property is cleared; the others keep their current values.
                return state.copy(
                    state.component1(), state.component2(),
                    state.component3(), null, state.component5()
                )
            }

            else -> {
                value as TextLayoutResult
                Unit
            }

        }
    }

}
