package app.tracking.details

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

/**
 * Variant 0 stores a boolean in a state; the other variant sends the text
 * as an address line 2 change event.
 */
class ClaimEventHandler(
    private val captured: Any,
    private val variant: Int,
) : Function1<Any?, Unit> {
    /**
     * captured must match variant: a MutableState of Boolean for 0, an event callback otherwise; a
     * mismatch throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val state = captured as MutableState<Boolean>
                val checked = value as Boolean
                state.value = checked
            }
            else -> {
                // Any variant other than 0 treats value as the new address line 2 text.
                val onEvent = captured as (CreateClaimEvent) -> Unit
                val text = value as String
                onEvent(
                    CreateClaimEvent.AddressLine2Changed(
                        text
                    )
                )
            }
        }
    }
}
