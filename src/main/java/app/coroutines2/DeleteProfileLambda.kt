/*
 * Runs the delete request: it collects the repository's snapshot flow into a
 * DeleteProfileCollector and suspends until that flow completes.
 */
package app.coroutines2

import com.galberio.mobile.android.profile.userprofile.model.DeleteMyProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class DeleteProfileLambda(
    val viewModel: DeleteProfileViewModel,
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (viewModel.repository.snapshot() as Flow<Resource<DeleteMyProfileResponse>>)
            .collect(DeleteProfileCollector(viewModel))
    }
}
