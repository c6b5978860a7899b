/*
 * Declares one lookup that takes a LoadEnrollmentLambda and returns an untyped result.
 */
package repository

import onboarding.LoadEnrollmentLambda

interface OrderLookup {
    fun lookup(request: LoadEnrollmentLambda): Any?
}
