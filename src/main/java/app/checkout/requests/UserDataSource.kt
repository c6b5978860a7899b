@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.checkout.requests

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Reads the stored user data preference.
 */
interface UserDataSource {
    suspend fun loadUserData(): UserDataPreference
    /** The stored remote configuration. */
    suspend fun execute(): com.galberio.mobile.android.configuration.ConfigurationResponse?
    /** The stored remote configuration, an empty one when none is stored. */
    suspend operator fun invoke() = execute() ?: com.galberio.mobile.android.configuration.ConfigurationResponse()
    fun executeSuspendLambda(suspendLambda: SuspendLambda): Any?
}
