package app.store.activity

import app.service.contract.UserSessionStore
import flow.FlowBuilder

/**
 * Exposes the transaction flow alongside the session store it extends.
 */
interface TransactionSource : UserSessionStore {
    fun transactionFlow(): FlowBuilder<*>
}
