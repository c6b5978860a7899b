/*
 * Wraps an ApiRepository, kept as the public repository property.
 */
package app.api

class PaymentApi(
    val repository: ApiRepository
)
