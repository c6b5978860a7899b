/*
 * Holds a NorneLinRepository2 as profile and tags it with AuthMarker.
 */
package app.auth4

import app.nornelin.NorneLinRepository2

class ProfileHolder(val profile: NorneLinRepository2) : AuthMarker
