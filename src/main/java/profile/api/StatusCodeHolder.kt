/*
 * Holds one optional integer status code, which may be null.
 */
package profile.api

class StatusCodeHolder(val statusCode: Int?)
