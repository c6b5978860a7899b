/*
 * Declares consent calls that read, save, submit and update consent as suspending functions with
 * untyped results, plus an untyped stream of consent.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow

interface MarketingConsentService : UserSessionStore {

    suspend fun getConsent(): Any?
    suspend fun saveConsent(key: String): Any?
    suspend fun submitConsent(upsPlatformTransactionId: String): Any?
    suspend fun updateConsent(
        request: String,
        publicKey: String,
        fetchOnly: Boolean
    ): Any?

    fun getConsentSource(): Flow<*>
}
