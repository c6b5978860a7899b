/*
 * Function interface: invoking it with an account gives a flow of Resource<VerifyPinResponse>.
 */
package login2

import com.galberio.mobile.android.login.userlogin.model.VerifyPinResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

fun interface PinVerifier {
    operator fun invoke(account: String): Flow<Resource<VerifyPinResponse>>
}
