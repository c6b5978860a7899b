/*
 * Contract mapping a nullable DalleNorRequest to a Flow of unspecified element type.
 */
package app.lantaren

import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorRequest
import kotlinx.coroutines.flow.Flow

interface DalleNorSource {
    fun loadDalleNor(request: DalleNorRequest?): Flow<*>
}
