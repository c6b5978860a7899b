/*
 * Session-store contract with one Flow of Resource-wrapped ReAcceptUTAResponse values, plus
 * suspend calls to clear and load temporary user data.
 */
package app.service.contract

import com.galberio.mobile.android.login.userlogin.model.TempUserData
import kotlinx.coroutines.flow.Flow

interface TempUserService : UserSessionStore {
    fun getTempUser(): Flow<com.galberio.mobile.android.util.Resource<com.galberio.mobile.android.login.reacceptuta.model.ReAcceptUTAResponse>>
    suspend fun clearTempUser()
    suspend fun loadTempUserData(): TempUserData?
}
