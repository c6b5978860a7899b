package app.ui.text

import com.galberio.mobile.android.payment.checkout.model.BillingAddress

/** The card form's state: the card operation under way, whose request (api) carries the profile address the form starts from. */
class CardUiState(profileAddress: BillingAddress?) {
    val operation = Operation(profileAddress)

    class Operation(profileAddress: BillingAddress?) {
        val api = Request(profileAddress)
    }

    class Request(var address: BillingAddress?) {
        fun setProfileAddress(profileAddress: BillingAddress?) {
            address = profileAddress
        }
    }
}
