/*
 * Text change callback chosen by kind. Kind 0 writes the string into a MutableState. Any other
 * kind wraps the string in an AdditionalReferenceNumberChanged event and passes that to the claim
 * event callback.
 */
package app.changedelivery2

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import androidx.compose.runtime.MutableState
class TextOrEventCallback(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val state = target as MutableState<String>
                state.value = it as String
            }
            else -> {
                val callback = target as Function1<CreateClaimEvent, Unit>
                callback.invoke(
                    CreateClaimEvent.AdditionalReferenceNumberChanged(it as String)
                )
            }
        }
    }
}
