/*
 * Turns each Resource emitted by the membership update flow into a fresh CompleteMembershipState
 * and stores it in the owner's _completeMembershipState.
 */
package app.enrollment2

import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipData
import com.galberio.mobile.android.util.Resource
import enrollment2.CompleteMembershipState
import kotlinx.coroutines.flow.FlowCollector
/**
 * Maps each membership update result to the banner state of [owner].
 */
class MembershipUpdateCollector(val owner: NameEditViewModel) :
    FlowCollector<Resource<CompleteMembershipData>> {
    override suspend fun emit(value: Resource<CompleteMembershipData>) {
        val urlString = if (value is Resource.Error) {
            val resourceError = value as Resource.Error
            // Error keeps the error code and any payload the error carries, using positional
            // arguments.
            CompleteMembershipState(true, false, resourceError.errorCode, resourceError.data)
        } else {
            if (value is Resource.Loading) {
                // Only isLoading is set, so every other field takes the constructor's default.
                CompleteMembershipState(
                    isLoading = true
                )
            } else {
                if (value is Resource.Success) {
                    val resourceSuccess = value as Resource.Success
                    CompleteMembershipState(
                        isLoading = false,
                        completeMembershipResponse = resourceSuccess.data
                    )
                } else {
                    // Only reached if value is some Resource other than Error, Loading or Success.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        // Each emission replaces the whole state; no field carries over from the previous one.
        owner._completeMembershipState.value = urlString
    }
}
