package app.checkout3

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * The signed-in user's stored preferences as loaded for checkout, with the load's
 * [DataStateHolder.dataState], message and error code.
 */
class PaymentState(@JvmField var userDataPreference: UserDataPreference? = null) : DataStateHolder() {
    /** The compiled form that callers write as `PaymentState(0)`: the mask of defaulted arguments, all of them here. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
