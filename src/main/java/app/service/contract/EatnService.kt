/*
 * Declares a deprecated call that fetches Eatn data for a GetEATNRequestModel.
 */
package app.service.contract

import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import kotlinx.coroutines.flow.Flow

@Deprecated("")
interface EatnService {
    fun getEatn(request: GetEATNRequestModel): Flow<*>
}
