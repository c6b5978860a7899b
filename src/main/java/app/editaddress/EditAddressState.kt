/*
 * Holds the edit-address screen's data. EditAddress carries the address form fields, which default
 * to empty strings and false, while EditAddressState2 tracks a request's loading, error and
 * response details.
 */
package app.editaddress

import com.galberio.mobile.android.preferences.editaddress.domain.models.EditAddressData

sealed class EditAddressState {
    data class EditAddress(
        val streetAddress1: String = "",
        val streetAddress2: String = "",
        val streetAddress3: String = "",
        val city: String = "",
        val state: String = "",
        val zipCode: String = "",
        val country: String = "",
        val emailEligible: Boolean = false,
        val enrollmentNumber: String = "",
        val enrollmentToken: String = "",
    ) : EditAddressState()
}

/**
 * Every field defaults to false or null, so EditAddressState2() describes a state where no request
 * has run.
 */
data class EditAddressState2(
    val error:Boolean = false,
    val loading:Boolean = false,
    val errorMessage:String? = null,
    val errorCode: String? = null,
    val messageId : Int? = null,
    val responseCode : String? = null,
    val editAddressResponse : EditAddressData? = null
)
