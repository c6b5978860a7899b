/*
 * Sends one e-mail update with the request fixed at construction, then collects the resulting flow
 * into an EditEmailCollector and suspends until it ends.
 */
package app.coroutines2

import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import com.galberio.mobile.android.profile.userprofile.model.EditProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class EditEmailLambda(
    val viewModel: EditEmailViewModel,
    val request: EditEmailRequest,
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (viewModel.repository.updateEmail(request) as Flow<Resource<EditProfileResponse?>>)
            .collect(EditEmailCollector(viewModel))
    }
}
