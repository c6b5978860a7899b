/*
 * Saves one field value with the given session and returns an untyped Flow.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow

interface FieldService {
    fun saveField(field1: String, userSession: String): Flow<*>
}
