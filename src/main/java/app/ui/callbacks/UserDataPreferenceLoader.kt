/*
 * Loads the user data preference from the view model's source and wraps it in a ResourceState
 * marked SUCCESS. It then publishes it as a PaymentState in one assignment, and if loading throws,
 * the state is left unchanged.
 */
package app.ui.callbacks

import app.checkout3.PaymentState
import app.checkout3.ResourceState
import app.screen.compose.DataState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class UserDataPreferenceLoader(private val viewModel: WelviNixSubmitter) {
    suspend operator fun invoke() {
        val userDataState = viewModel.userDataState
        val preference: UserDataPreference = viewModel.userDataSource.loadUserData()
        val resource = ResourceState(0)
        resource.data = preference
        resource.state = DataState.SUCCESS
        userDataState.value = PaymentState(resource)
    }
}
