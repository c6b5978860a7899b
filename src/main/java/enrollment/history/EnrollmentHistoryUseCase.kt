/*
 * Contract for loading enrollment history for a date range, locale and enrollment number, returned
 * as a Flow of Resource-wrapped results.
 */
package enrollment.history

import app.dallenor.state.DalleNorOptionsResponseHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface EnrollmentHistoryUseCase {

    fun fetchEnrollmentHistory(startDate : String,
                               endDate : String,
                               locale: String,
                               enrollmentNumber: String) : Flow<Resource<DalleNorOptionsResponseHolder>>

}
