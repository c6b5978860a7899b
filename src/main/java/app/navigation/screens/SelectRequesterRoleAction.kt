/*
 * Turns a requester-role route argument into a RequesterRole and sends it to the create-claim view
 * model, after marking the screen as submitting.
 */
package app.navigation.screens

import androidx.compose.runtime.MutableState
import app.claims.upload.CreateClaimViewModel
import app.support.Logger2 as Logger
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole

class SelectRequesterRoleAction(
    private val requesterRole: String,
    private val viewModel: CreateClaimViewModel,
    private val submitting: MutableState<Boolean>
) {
    operator fun invoke() {
        submitting.value = true
        val rawRequester = requesterRole
        // An empty argument sends no event, but submitting stays true.
        if (rawRequester.isNotEmpty()) {
            try {
                // valueOf needs the exact, case-sensitive constant name; any other text throws
                // IllegalArgumentException, which is logged and dropped.
                val role = RequesterRole.valueOf(rawRequester)
                viewModel.handleEvent(CreateClaimEvent.RequesterRoleSelected(role))
            } catch (e: IllegalArgumentException) {
                Logger.warn("NavigateToCreateClaimFlow", "Ignoring invalid requesterRole route arg: '$rawRequester'", e)
            }
        }
    }
}
