/*
 * Declares a single-method functional interface, so that a lambda over these four inputs can
 * implement it.
 */
package communication

import app.endpoint.Endpoint
import app.response.ResponseData

internal fun interface RequestProcessor {
    fun process(
        metricsSender: ResponseData,
        metricsWriter: Endpoint,
        configParser: EndpointFailureTracker,
        resultValidator: AddressType2,
    ): Any?
}
