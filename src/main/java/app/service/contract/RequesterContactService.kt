package app.service.contract

import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import kotlinx.coroutines.flow.Flow as f0_2
import com.galberio.mobile.android.util.Resource
import app.address.model2.RedeliverToAddressData

interface RequesterContactService {
    /**
     * The flow name is passed as a string.
     */
    fun submitRequesterContact(info: RequesterContactInfo, flow: String): f0_2<Resource<RedeliverToAddressData>>
}
