/*
 * Implements SurePostService by passing each request to the injected taldarel SurePostService and
 * returning its Flow as is.
 */
package app.upgrade.api

import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import preferences.upgrade.SaveSelectedPackageOptionState

class SurePostServiceImpl(
    private val api: app.preferences.taldarel.SurePostService
) : SurePostService {
    /**
     * Adds no mapping or error handling, so emissions and failures are exactly those of
     * requestSurePost.
     */
    override fun post(
        request: SurePostRequest
    ): Flow<Resource<SaveSelectedPackageOptionState>> =
        api.requestSurePost(request)
}
