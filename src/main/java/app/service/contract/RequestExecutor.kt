/*
 * A single no-argument call that emits Resource-wrapped ReadUserProfileData values.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow
import app.profile.model.ReadUserProfileData
import com.galberio.mobile.android.util.Resource

interface RequestExecutor {
    fun executeRequest(): Flow<Resource<ReadUserProfileData>>
}
