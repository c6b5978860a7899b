package app.editaddress

import com.galberio.mobile.android.preferences.editaddress.domain.models.EditAddressData

/**
 * Screen state for address editing; error, loading and response fields are independent
 * defaults-off values.
 */
data class EditAddressState(
    val error:Boolean = false,
    val loading:Boolean = false,
    val errorMessage:String? = null,
    val errorCode: String? = null,
    val messageId : Int? = null,
    val responseCode : String? = null,
    val editAddressResponse : EditAddressData? = null
)
