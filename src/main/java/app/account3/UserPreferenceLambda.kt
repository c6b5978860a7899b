/*
 * Saves the current enrollments list, then copies the user data with the view model's enrollment
 * status and saves that copy.
 */
package app.account3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class UserPreferenceLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val idList = viewModel.enrollmentsList.value as List<*>
        viewModel.repository.saveEnrollments(idList)
        // The state is replaced first, so the save below persists the updated copy.
        viewModel.userData.value = (viewModel.userData.value as UserDataPreference).copy(enrollmentStatus = viewModel.enrollmentStatus)
        viewModel.repository.saveUserDataPreference(viewModel.userData.value as UserDataPreference)
    }
}
