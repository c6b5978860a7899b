/*
 * Adds a phone number to the profile from one request and returns an untyped Flow.
 */
package app.service.contract

import com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model.AddPhoneNumberToProfileRequest
import kotlinx.coroutines.flow.Flow

interface PhoneProfileService {
    fun addPhoneToProfile(request: AddPhoneNumberToProfileRequest): Flow<*>
}
