package app.store.activity

import app.service.contract.UserSessionStore
import kotlinx.coroutines.flow.Flow as FlowBuilder

/**
 * Exposes the transaction flow alongside the session store it extends.
 */
interface TransactionSource : UserSessionStore {
    fun transactionFlow(): FlowBuilder<*>
}
