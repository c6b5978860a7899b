/*
 * Implements OrderLookup by passing the request straight to UserSessionStore's loadEnrollments and
 * returning its result unchanged.
 */
package repository

import app.service.contract.UserSessionStore
import onboarding.LoadEnrollmentLambda

internal class OrderLookupImpl(private val repository: UserSessionStore) :
    OrderLookup {
    override fun lookup(request: LoadEnrollmentLambda): Any? {
        return repository.`loadEnrollments`(request)
    }
}
