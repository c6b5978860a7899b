package app.service.contract

import kotlinx.coroutines.flow.Flow as s_2

interface StringActionService : UserSessionStore {
    /**
     * Has the same shape as StringHandlerService.
     */
    fun invoke(value: String): s_2<*>
}
