/*
 * Declares a request for EATN data that accepts a null model and returns a Flow of Resource
 * results.
 */
package app.shipping.eatn

import app.shipservice.EatnServiceData
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface EatnService {
    fun getEatn(model: GetEATNRequestModel?) : Flow<Resource<EatnServiceData>>
}
