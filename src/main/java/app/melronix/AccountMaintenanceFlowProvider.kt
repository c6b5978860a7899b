package app.melronix

import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import melronix.AccountMaintenanceHolder

/** The account-maintenance call (billing.account.AccountMaintenanceRepositoryImpl implements it). */
interface AccountMaintenanceFlowProvider {
    fun submitAccountMaintenance(payload: AccountMaintenanceRequest): Flow<Resource<AccountMaintenanceHolder>>

    /** The maintenance of the account last submitted, once its shared session is open. */
    fun melroNixMaintenanceFlow(): Flow<Resource<AccountMaintenanceHolder>>
}
