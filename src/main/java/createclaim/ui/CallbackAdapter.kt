/*
 * Routes a single-argument callback by kind: kind 0 wraps a String in a TrackingNumberChanged
 * event and passes it to an event handler, and any other kind writes a Boolean into a
 * MutableState.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

internal class CallbackAdapter(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cb = target as (CreateClaimEvent) -> Unit
                cb.invoke(
                    CreateClaimEvent.TrackingNumberChanged(p1 as String),
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val st = target as MutableState<Boolean>
                // Any kind other than 0 lands here, so target must be a MutableState<Boolean> and
                // p1 a Boolean, or the casts throw.
                st.value = p1 as Boolean
            }
        }
    }
}
