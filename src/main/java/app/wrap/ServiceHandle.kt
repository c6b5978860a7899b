/*
 * Implements Handle, exposing the ClaimUrlFor42Provider it was built with as source.
 */
package app.wrap

import app.claims.ClaimUrlFor42Provider

class ServiceHandle(val source: ClaimUrlFor42Provider) : Handle
