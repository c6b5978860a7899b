/*
 * Holds a NorneLinRepository3 as session and tags it with LoginMarker.
 */
package app.auth4

import app.nornelin.NorneLinRepository3

class SessionBridge(val session: NorneLinRepository3) : LoginMarker
