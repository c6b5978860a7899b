/*
 * One-argument function class where kind picks the action on owner. The actions are clearing
 * focus, setting the add-address navigating flag from p1, or, for any other kind, returning an
 * updated claim intro state.
 */
package app.home

import app.belnenia.AddAddressViewModel
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState

// [kind] selects which of the grouped actions runs on [owner].
class MultiActionFunction1(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                (owner as androidx.compose.ui.focus.FocusManager).clearFocus(false)
                Unit
            }
            1 -> {
                (owner as AddAddressViewModel).isNavigating.value = p1 as Boolean
                Unit
            }
            else -> {
                val currentState = p1 as IntroState
                // A 60-character name is cut to its first 50 characters. A blank result keeps the
                // existing signerNameError, while a non-blank one clears the error.
                val sanitizedName = (owner as CreateClaimEvent.IntroSignerNameChanged).value.take(50)
                val error = if (sanitizedName.isNotBlank()) null else currentState.signerNameError
                currentState.copy(signerName = sanitizedName, signerNameError = error)
            }
        }
}
