/*
 * Holds the state of a complete-membership update: error and loading flags, an error code that
 * defaults to an empty string, and the response data.
 */
package enrollment2

import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipData

data class CompleteMembershipUpdateState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val completeMembershipResponse: CompleteMembershipData? = null,
) {
    /**
     * Unlike copy(), this always sets completeMembershipResponse to null and carries the other
     * three fields over unchanged.
     */
    fun copyWithoutResponse(): CompleteMembershipUpdateState {
        return CompleteMembershipUpdateState(
            error = this.error,
            loading = this.loading,
            errorCode =  this.errorCode,
            completeMembershipResponse = null
        )
    }
}
