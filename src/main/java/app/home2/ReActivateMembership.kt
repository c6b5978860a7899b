/*
 * Reactivates the signed-in user's membership as a flow step. It emits Loading, reads the stored
 * user preferences for the enrollment number, wraps that number in a reactivation request and
 * emits the result of the network call.
 */
package app.home2

import com.galberio.mobile.android.login.userlogin.model.ReActivateMemberShipEnrollmentInformation
import com.galberio.mobile.android.login.userlogin.model.ReActivateMembershipHomePageRequest
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.service.contract.UserSessionRepository

class ReActivateMembership(
    private val repository: HomeRepository,
) {
    suspend operator  fun invoke(collector: FlowCollector<Resource<*>>) {
        collector.emit(
            Resource.Loading()
        )

        // Preferences are read on each invocation, so the current enrollment number is sent.
        val userPrefData: UserDataPreference =
            UserSessionRepository.fetchUserPreferenceInternal(repository)
        val myUPSId = userPrefData.enrollmentNumber

        val reActivationRequest = ReActivateMembershipHomePageRequest(
            ReActivateMemberShipEnrollmentInformation(
                myUPSId
            )
        )
        // The call's result is emitted unchanged as the second emission, after Loading.
        val source = repository.networkClient.callApi(IsReadFromFileSource) {
            repository.reactivateMembership(
                request = reActivationRequest
            )
        }
        collector.emit(source)
    }
}
