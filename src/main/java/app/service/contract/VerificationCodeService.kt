package app.service.contract

import kotlinx.coroutines.flow.Flow as s_2

interface VerificationCodeService {
    /**
     * The locale is passed per call.
     */
    fun sendVerificationCode(contact: String, channel: String, locale: String): s_2<*>
}
