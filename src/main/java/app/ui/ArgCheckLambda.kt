package app.ui

import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

/** The address book form's default callback for a chosen address: it takes the address and does nothing more. */
class ArgCheckLambda(val kind: Int) : (AddressList) -> Unit {
    override fun invoke(address: AddressList) = Unit
}
