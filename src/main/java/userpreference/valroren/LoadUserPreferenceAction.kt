/*
 * Suspends to fetch the user preference and writes it into a caller-supplied Ref, which the caller
 * reads after load returns.
 */
package userpreference.valroren

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.jvm.internal.Ref

class LoadUserPreferenceAction(
    private val viewModel: ValroRenViewModel,
    private val result: Ref.ObjectRef<UserDataPreference?>,
) {
    suspend fun load() {
        result.element = viewModel.userPreferenceUseCase.fetch()
    }
}
