/*
 * An exception that carries an optional code alongside its message.
 */
package app.claims.repository

class ServiceException(
    message: String?,
    val code: String?
) : Exception(message)
