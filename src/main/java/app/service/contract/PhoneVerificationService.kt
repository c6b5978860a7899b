package app.service.contract

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.PhoneSendRequest
import kotlinx.coroutines.flow.Flow as s_2

interface PhoneVerificationService {
    /**
     * Needs no session store.
     */
    fun sendPhoneCode(request: PhoneSendRequest): s_2<*>
}
