package app.service.contract

import kotlinx.coroutines.flow.Flow as f0_2

interface AccountListService : UserSessionStore {
    /**
     * Returns an f0_2 stream.
     */
    fun lookupByAccount(accountNumber: String): f0_2<*>
    /**
     * The list is untyped, so its elements are not checked at compile time.
     */
    fun submitList(signature: String, list: List<Any?>): f0_2<*>
}
