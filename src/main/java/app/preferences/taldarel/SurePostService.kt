/*
 * Session-aware service contract; requestSurePost turns a SurePostRequest into a flow of Resource
 * values carrying a SaveSelectedPackageOptionState.
 */
package app.preferences.taldarel

import app.service.contract.UserSessionStore
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import preferences.upgrade.SaveSelectedPackageOptionState

public interface SurePostService : UserSessionStore {

    fun requestSurePost(request: SurePostRequest): Flow<Resource<SaveSelectedPackageOptionState>>
}
