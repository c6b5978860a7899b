/*
 * Runs a password reset as a suspend function of a scope. It asks the view model's repository for
 * the reset flow and collects it through ForgotPasswordCollector, suspending until the flow
 * completes.
 */
package app.login2

import com.galberio.mobile.android.login.resetpassword.model.ResetUpdatePasswordRequest
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ForgotPasswordJob(
    private val viewModel: LoginViewModel,
    private val requestModel: ResetUpdatePasswordRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Type erasure means this cast checks only that the result is a Flow, not its element
        // type.
        @Suppress("UNCHECKED_CAST")
        val flow = viewModel.repository.resetPassword(requestModel) as Flow<Resource<ForgotPasswordResponse>>
        flow.collect(ForgotPasswordCollector(viewModel))
    }
}
