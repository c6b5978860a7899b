package app.service.contract

import app.shipservice.EatnServiceData
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The EATN web service as the EATN use case asks it: the request's answer as a flow of resources,
 * loading first.
 */
interface EatnRepository {
    fun getEatn(model: GetEATNRequestModel?): Flow<Resource<EatnServiceData>>
}
