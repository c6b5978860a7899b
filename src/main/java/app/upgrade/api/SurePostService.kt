/*
 * Declares the call that sends a SurePost request and streams the Resource-wrapped save state back
 * as a Flow.
 */
package app.upgrade.api

import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import preferences.upgrade.SaveSelectedPackageOptionState

/**
 * Wraps [app.preferences.taldarel.SurePostService].
 */
interface SurePostService {
    /**
     * SurePostServiceImpl forwards the request unchanged.
     */
    fun post(request: SurePostRequest): Flow<Resource<SaveSelectedPackageOptionState>>
}
