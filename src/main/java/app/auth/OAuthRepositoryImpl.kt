/*
 * Implements the preference-named service methods by handing this repository to one token flow
 * class per method. The flows read apiClient, the data store and the mutable appCheckToken from
 * here. getPreferences and updatePreference add catch handlers that turn upstream exceptions into
 * Error emissions, while savePreference and setPreferenceFlag return their flows without one.
 */
package app.auth

import app.auth2.AuthRepository
import app.service.contract.PreferencesService
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.AuthorizationData
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.oauth.domain.models.ValidationData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class OAuthRepositoryImpl(
    val apiClient: AuthRepository,
    val dataStore4: DataStoreManager
) : UserSessionRepository(dataStore4),
    PreferencesService {


    /**
     * Empty until ValidateTokenFlow.run stores a fetched token, and the token request sends
     * whatever value it holds at that time.
     */
    var appCheckToken : String = ""

    /** The data store under the name the authorize and refresh flows read it by. */
    val dataStore get() = dataStore4

    /**
     * Used as a log tag prefix, for example this text followed by "token" in FetchTokenFlow.
     */
    val errorPrefix = "Exception in OAuthRepository "

    override fun savePreference(
        clientId: String,
        clientSecret: String,
        persist: Boolean
    ): Flow<Resource<TokenData>>

     = FetchTokenFlow(this, persist,clientId, clientSecret).run()

    override fun getPreferences(
    ): Flow<Resource<ValidationData>>

            = ValidateTokenFlow(this).run()
        .catch { e -> with(TokenErrorHandler()) { handle(e) } }

    /**
     * key and value are handed to AuthorizeFlow in the order value, key.
     */
    override fun updatePreference(
        key: String,
        value: String
    ): Flow<Resource<AuthorizationData>>

            = AuthorizeFlow(this, value, key).authorize()
        .catch { e -> AuthorizeErrorHandler(this@OAuthRepositoryImpl).handle(this, e) }

    override fun setPreferenceFlag(
        refreshToken: String,
        value: Boolean
    ): Flow<Resource<TokenData>>

            = RefreshTokenFlow(this, value, refreshToken).refresh()

}
