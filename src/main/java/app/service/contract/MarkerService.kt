/*
 * Adds no members of its own and only re-exposes UserSessionStore under its own name.
 */
package app.service.contract

interface MarkerService : UserSessionStore
