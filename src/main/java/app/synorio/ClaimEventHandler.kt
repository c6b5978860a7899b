package app.synorio

import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import sysator.SysaTorViewModel

// Kind 0 forwards the package instruction text to the view model;
// any other kind applies an address line 1 change to the form state.
internal class ClaimEventHandler(
    private val target: Any?,
    private val kind: Int,
    ) : Function1<Any?, Any?> {

    /**
     * Preconditions: for kind 0, arg must be a String, and a null target makes the call do
     * nothing. For any other kind, target must be an AddressLine1Changed event and arg an
     * AddressFormState; anything else throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val sysaTorViewModel = target as SysaTorViewModel?
                val packageInstructionText = arg as String
                sysaTorViewModel?.setPackageInstructions(packageInstructionText)
                return Unit
            }
            else -> {
                val event = target as CreateClaimEvent
                val state = arg as AddressFormState
                // Returns a new state rather than mutating. Setting the new line also clears any
                // previous addressLine1 error.
                return state.copy(
                    addressLine1 = (event as CreateClaimEvent.AddressLine1Changed).value,
                    addressLine1Error = null
                )
            }
        }
    }
}
