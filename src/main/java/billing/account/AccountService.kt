package billing.account

import app.screen.compose.DataState
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceResponse
import com.galberio.mobile.android.util.Resource
import melronix.AccountMaintenanceHolder

/**
 * Maps the account-maintenance answer (AccountMaintenanceRepositoryImpl) to the holder the screens
 * read: the response with SUCCESS, or with ERROR and the answer's message and error code.
 */
object AccountService {
    fun mapNoResourceNotSubmitted(response: Resource<AccountMaintenanceResponse>): Resource<AccountMaintenanceHolder> =
        Resource.Success(response.responseCode, AccountMaintenanceHolder(response.data).apply { dataState = DataState.SUCCESS })

    fun mapNoResourceErrorNotSubmitted(response: Resource<AccountMaintenanceResponse>): Resource<AccountMaintenanceHolder> =
        Resource.Error(response.responseCode, AccountMaintenanceHolder(response.data).apply {
            dataState = DataState.ERROR
            message = response.message
        }, response.message, response.errorCode)
}
