package app.service.contract

import flow.s_2

interface StringHandlerService : UserSessionStore {
    /**
     * Has the same shape as StringActionService.
     */
    fun invoke(value: String): s_2
}
