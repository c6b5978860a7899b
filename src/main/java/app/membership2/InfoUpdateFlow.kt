/*
 * Emits Loading, then sends updateInfoWithToken through the repository's api.callApi and emits its
 * resulting Resource. When the call completes normally, collectors receive exactly two emissions,
 * loading then result.
 */
package app.membership2

import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditRequestInformation
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class InfoUpdateFlow(
    private val repository: MembershipDetailsRepository,
    private val information: AddEditRequestInformation
) {
    public suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource.Loading())
        val tokenResult = repository.api.callApi(false) {
            repository.updateInfoWithToken(information)
        }
        collector.emit(tokenResult)
    }
}
