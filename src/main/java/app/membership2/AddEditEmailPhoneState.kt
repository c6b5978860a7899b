/*
 * Holds immutable UI state for adding or editing an email or phone: a loading flag, an error code
 * and the enrollment match response. Equality compares those three fields by value.
 */
package app.membership2

import com.galberio.mobile.android.claims.createclaim.model.ToStringBuilderFactory
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse

class AddEditEmailPhoneState(val loading: Boolean = false, val errorCode: String? = "", val enrollmentResponse: EnrollmentMatchEntityResponse? = null) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is AddEditEmailPhoneState && loading == other.loading && errorCode == other.errorCode && enrollmentResponse == other.enrollmentResponse
    }

    override fun hashCode(): Int {
        // Fields are combined with the usual multiply-by-31 scheme, so states that are equal under
        // equals give equal hashes.
        var result = loading.hashCode()
        result = result * 31 + (errorCode?.hashCode() ?: 0)
        // The error message is always null and contributes 0
        result = result * 31 + (null?.hashCode() ?: 0)
        result = result * 31 + (enrollmentResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ToStringBuilderFactory.create("AddEditEmailPhoneState(loading=", ", errorCode=", errorCode, ", errorMessage=null, enrollmentResponse=", loading).append(enrollmentResponse).append(")").toString()
    }
}
