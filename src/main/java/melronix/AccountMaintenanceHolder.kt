/*
 * Holds a nullable account maintenance response as a mutable field of a DataStateHolder.
 */
package melronix

import app.screen.compose.DataStateHolder

import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceResponse

class AccountMaintenanceHolder(var response: AccountMaintenanceResponse?) : DataStateHolder()
