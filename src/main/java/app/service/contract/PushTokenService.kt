/*
 * Declares an invoke operator, so an instance is called like a function with a device token.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import app.function.unit.ProfileDefaultState

interface PushTokenService : UserSessionStore {
    operator fun invoke(deviceToken: String): Flow<Resource<ProfileDefaultState?>>
}
