/*
 * Declares an invokable source of a flow of Resource-wrapped ReadUserProfileData.
 */
package app.startup.cookie

import app.profile.model.ReadUserProfileData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface ImsCookieProvider {
    operator fun invoke() : Flow<Resource<ReadUserProfileData>>
}
