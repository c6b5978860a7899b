/*
 * Declares one call that submits a DeliverToAnotherAddressRequest with a fragment string and
 * returns an untyped Flow of results.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.DeliverToAnotherAddressRequest
import kotlinx.coroutines.flow.Flow

interface DeliverToAnotherAddressService {

    fun submitAnotherAddress(
        request: DeliverToAnotherAddressRequest,
        fragment: String
    ): Flow<*>
}
