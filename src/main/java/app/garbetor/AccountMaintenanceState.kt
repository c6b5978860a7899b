package app.garbetor

import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceResponse
import app.screen.compose.DataStateHolder as BaseState
// The default response is built on construction but not kept.
class AccountMaintenanceState(
    response: AccountMaintenanceResponse = AccountMaintenanceResponse()
) : BaseState()
