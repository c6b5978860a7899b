/*
 * Implements EatnService by handing the possibly null request model to EatnRepository.getEatn. It
 * returns that flow untouched, so every Resource the caller sees comes from the repository.
 */
package app.shipping.eatn

import app.service.contract.EatnRepository
import app.shipservice.EatnServiceData
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class EatnServiceImpl(
    private val repository: EatnRepository
) : EatnService {
    override fun getEatn(model: GetEATNRequestModel?): Flow<Resource<EatnServiceData>> {
        return repository.getEatn(model)
    }
}
