/*
 * Emits Loading first, then runs addInfoWithToken through the repository's api.callApi and emits
 * the Resource that call returns. When the call returns normally, collectors see exactly two
 * values in that order.
 */
package app.membership2

import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditRequestInformation
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class InfoRequestFlow(
    private val repository: MembershipDetailsRepository,
    private val information: AddEditRequestInformation
) {
    public suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource.Loading())
        val tokenResult = repository.api.callApi(false) {
            repository.addInfoWithToken(information)
        }
        collector.emit(tokenResult)
    }
}
