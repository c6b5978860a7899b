package app.service.contract

import kotlinx.coroutines.flow.Flow as s_2

interface RequestExecutor {
    /**
     * Takes no arguments, so the request comes from the implementation.
     */
    fun executeRequest(): s_2<*>
}
