/*
 * Contract that returns a flow of string values for a given key.
 */
package app.shipping.cpc

import kotlinx.coroutines.flow.Flow

interface KeyValueSource {
    operator fun invoke(key: String): Flow<String>
}
