package enrollment2

import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipData

/**
 * Where a complete-membership update stands: waiting, answered with the service's response, or
 * failed with an error code (and whatever response came with it).
 */
data class CompleteMembershipState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val errorCode: String? = null,
    val completeMembershipResponse: CompleteMembershipData? = null,
) {
    /** The same flags under the names the full-name editor reads. */
    val loading get() = isLoading
    val error get() = isError

    companion object {
        /** The state without its response, so a screen that reacts to the answer does not act again. */
        @JvmStatic
        fun copyWithoutResponse(state: CompleteMembershipState): CompleteMembershipState =
            state.copy(completeMembershipResponse = null)
    }
}
