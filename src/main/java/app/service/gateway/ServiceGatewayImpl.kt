package app.service.gateway

import app.service.contract.SuggestionService

class ServiceGatewayImpl(
    private val service: SuggestionService,
) : ServiceGateway {

    /**
     * Passes params through unchanged (null as an empty one), so any validation rests with the service.
     */
    override suspend fun sendRequest(params: String?): Any? = service.fetchSuggestion(params.orEmpty())

    /**
     * Returns the service's suggestion flow as is, without collecting it.
     */
    override suspend fun loadSettings(): Any? = service.getSuggestionFlow()
}
