/*
 * Contract for submitting a deliver-to-another-address request for one tracking number, returning
 * a flow of resources that carry the submission state.
 */
package app.deliveraddress2

import app.deliveraddress.SubmitDcoState
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.DeliverToAnotherAddressRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface DeliverToAnotherAddressRepository {
    fun deliverToAnotherAddress(
        request: DeliverToAnotherAddressRequest?,
        trackingNumber: String,
    ): Flow<Resource<SubmitDcoState?>>
}
