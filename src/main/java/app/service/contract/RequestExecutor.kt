package app.service.contract

import flow.s_2

interface RequestExecutor {
    /**
     * Takes no arguments, so the request comes from the implementation.
     */
    fun executeRequest(): s_2
}
