/*
 * Declares one lookup that takes a LoadUserPreferenceLambda and returns an untyped result.
 */
package repository

import onboarding.LoadUserPreferenceLambda

interface ItemLookup {
    fun lookup(request: LoadUserPreferenceLambda): Any?
}
