package app.service.contract

import flow.FlowBuilder

/**
 * Saves a key and value through a flow builder.
 */
interface KeyValueSaver : UserSessionStore {

    fun saveKeyValue(key: String, value: String): FlowBuilder
}
