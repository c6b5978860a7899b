/*
 * Not an operator, so invoke must be called by name and not as service(value).
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow

interface StringActionService : UserSessionStore {
    fun invoke(value: String): Flow<*>
}
