/*
 * Wraps an ApiRepository, exposed unchanged through the repository property.
 */
package app.api

class TrackingApi(
    val repository: ApiRepository
)
