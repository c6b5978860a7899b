/*
 * Wraps an ApiRepository, exposed unchanged as the public repository property.
 */
package app.api

class AccountApi(
    val repository: ApiRepository
)
