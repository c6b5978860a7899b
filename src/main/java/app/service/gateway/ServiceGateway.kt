/*
 * Declares suspending calls to send a request and to load settings, both returning untyped,
 * nullable results.
 */
package app.service.gateway

interface ServiceGateway {

    suspend fun sendRequest(params: String?): Any?

    suspend fun loadSettings(): Any?
}
