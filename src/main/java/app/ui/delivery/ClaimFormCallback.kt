/*
 * Single-argument callback whose kind picks the job. Kind 0 casts target to
 * ReturnToSenderViewModel and feeds the string argument into its address input. Any other kind
 * casts target to NavController.
 */
package app.ui.delivery

import app.changedelivery.ReturnToSenderViewModel
import app.login.ui3.InputWrapperDispatcher
import androidx.navigation.NavController
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.core.model.InputWrapper

class ClaimFormCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as ReturnToSenderViewModel
                val input = viewModel.addressInput
                InputWrapperDispatcher.updateInput(input.value as InputWrapper, p1 as String, null, input, null)
            }
            else -> {
                val ref = target as NavController
                // Other CreateClaimEvent values and non-event arguments are ignored, so there is
                // no navigation for them.
                if (p1 is CreateClaimEvent.BackClicked) ref.navigateUp()
            }
        }
    }
}
