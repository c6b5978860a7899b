/*
 * Declares an AuthenticationMethodsUseCase that holds a ServiceMarker and has no members of its
 * own.
 */
package usecase2

import app.service.contract.ServiceMarker

class DeliveryApiHolder(private val delegate: ServiceMarker) : AuthenticationMethodsUseCase
