/*
 * Serves user data, the stored configuration and suspend lambda execution by passing each call one
 * to one to the injected user preferences repository, adding nothing of its own. The interface's
 * invoke relies on execute here, falling back to an empty configuration when the fetch yields
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.checkout.requests

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.userprefs2.UserPrefsRepositoryImpl

class UserDataSourceImpl(
    private val userDataRepository: UserPrefsRepositoryImpl
) : UserDataSource {
    override suspend fun loadUserData(): UserDataPreference = userDataRepository.loadUserDataPreference()
    override suspend fun execute() = userDataRepository.fetchConfiguration()
    override fun executeSuspendLambda(suspendLambda: SuspendLambda): Any? = userDataRepository.executeSuspendLambda(suspendLambda)
}
