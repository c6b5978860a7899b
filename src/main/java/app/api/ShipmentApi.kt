/*
 * Holds an ApiRepository, exposed as its public repository property.
 */
package app.api

class ShipmentApi(
    val repository: ApiRepository
)
