/*
 * Implements validation by returning PreferencesService.getPreferences directly, so each call
 * yields that service's flow without mapping.
 */
package app.oauth

import app.service.contract.PreferencesService
import com.galberio.mobile.android.oauth.domain.models.ValidationData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class ValidationSourceImpl(private val api: PreferencesService) : ValidationSource {
    override fun invoke(): Flow<Resource<ValidationData>> = api.getPreferences()
}
