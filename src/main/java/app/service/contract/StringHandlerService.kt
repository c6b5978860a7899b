package app.service.contract

import kotlinx.coroutines.flow.Flow as s_2

interface StringHandlerService : UserSessionStore {
    /**
     * Has the same shape as StringActionService.
     */
    fun invoke(value: String): s_2<*>
}
