/*
 * Holds a NorneLinRepository as session and exposes it as an AuthCallback.
 */
package app.auth4

import app.nornelin.NorneLinRepository

class AuthSessionHolder(val session: NorneLinRepository) : AuthCallback
