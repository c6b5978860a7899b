package app.service.contract

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest
import kotlinx.coroutines.flow.Flow as s_2

interface UpsLocationService {
    fun getUpsLocation(request: GetUPSLocationRequest): s_2<*>
}
