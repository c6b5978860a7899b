package app.addphone.domain

import com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model.ResponseStatus

/**
 * The result of adding a phone number to the profile: the service's response status, whose errors
 * tell why the number was refused.
 */
data class AddPhoneNumberResult(
    val responseStatus: ResponseStatus? = null
)
